/*
 * Assembles the price section of a product card from a product item, a show flag, an
 * original-versus-final price choice and an optional label. buildCardModel gathers formatted
 * prices, flags from DefaultPriceChecker, the unit-price line from PriceDescriptionMapper, and
 * display settings from the configuration that getConfig reads from the injected FlowSupplier. It
 * then passes them positionally into ProductPriceUIModel. The helper methods return null, or an
 * empty string, when their input or the configuration they need is missing, and the model carries
 * those gaps through.
 */
package com.renmero.mobile.android.feature.product.card.ui.mapper;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.UnitPrice;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.product.domain.model.FontSize;
import com.renmero.mobile.android.lib.product.domain.model.PackSizeUIConfigs;
import com.renmero.mobile.android.lib.product.domain.model.Product;
import com.renmero.mobile.android.lib.product.domain.model.ProductCardOriginalPriceConfigs;
import com.renmero.mobile.android.lib.product.domain.price.DefaultPriceChecker;
import com.renmero.mobile.android.lib.product.domain.usecase.FlowSupplier;
import com.renmero.mobile.android.lib.product.ui.mapper.ProductUiMapper;
import com.renmero.mobile.android.lib.product.ui.model.ProductOriginalPriceUIModel;
import com.renmero.mobile.android.lib.product.ui.model.PriceInfoLabel;
import com.renmero.mobile.android.lib.product.ui.model.ProductPriceUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUnitPriceUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ReferencePriceUIModel;

import org.joda.money.Money;

public final class ProductCardStateMapper {

    public final MoneyFormatter priceFormatter;
    public final PriceDescriptionMapper priceTextMapper;
    public final FlowSupplier configProvider;
    public final IsFeatureEnabledUseCase featureFlags;
    public final ProductUiMapper priceMapper;
    public final DefaultPriceChecker priceHelper;
    public final Resources resources;

    @Inject
    public ProductCardStateMapper(
            MoneyFormatter priceFormatter,
            FlowSupplier configProvider,
            IsFeatureEnabledUseCase featureFlags,
            ProductUiMapper priceMapper,
            PriceDescriptionMapper priceTextMapper,
            DefaultPriceChecker priceHelper,
            Resources resources) {
        this.priceFormatter = priceFormatter;
        this.configProvider = configProvider;
        this.featureFlags = featureFlags;
        this.priceMapper = priceMapper;
        this.priceTextMapper = priceTextMapper;
        this.priceHelper = priceHelper;
        this.resources = resources;
    }

    /**
     * The result depends on the order of the twenty constructor arguments below; swapping two of
     * the same type, such as two font sizes, still compiles but puts values in the wrong places.
     */
    public final ProductPriceUIModel buildCardModel(ProductItem item, boolean shouldShowPrice,
        boolean preferOriginalPrice, String priceLabel) {
        Product product = getConfig();

        // Read once from the first config value and reused both for getUnitPriceText and as the
        // model's last argument.
        ProductCardOriginalPriceConfigs productOriginalPriceConfigs =
            product != null ? product.getOldBasePriceConfigs() : null;

        // Always formats the original cost, and only when shouldShowRegularPrice allows it;
        // createPromotion below repeats the same call.
        String regularPrice = formatPrice(item, preferOriginalPrice);
        // Unlike regularPrice, this is an empty string, not null, when prices are hidden.
        String largePrice = formatLargePrice(item, preferOriginalPrice, shouldShowPrice);
        ReferencePriceUIModel referencePrice = priceMapper.map(item.getReferencePriceForDiscount());
        boolean isDefaultPrice = priceHelper.isDefaultPrice(item, preferOriginalPrice);
        boolean showSpecialPrice = priceHelper.shouldShowSpecialPrice(item, preferOriginalPrice);
        ProductUnitPriceUIModel unitPrice =
            priceTextMapper.createDescription(item.getPrice(), shouldShowPrice, preferOriginalPrice);
        String originalPriceText = getOriginalPriceText(item);
        String productName = getProductName(item);

        // Every config value falls back to its default when the config or the value is missing.
        product = getConfig();
        PackSizeUIConfigs packSizeConfigs = product != null ? product.getLabel() : null;
        if (packSizeConfigs == null) {
            packSizeConfigs = new PackSizeUIConfigs(FontSize.Medium);
        }

        PriceInfoLabel label = createLabel(priceLabel);

        product = getConfig();
        FontSize priceFontSize = product != null ? product.getNewPriceFontSize() : null;
        // Only the main price font defaults to XLarge; the other sizes below default to Medium.
        if (priceFontSize == null) {
            priceFontSize = FontSize.XLarge;
        }

        product = getConfig();
        FontSize unitPriceFontSize = product != null ? product.getBasePriceFontSize() : null;
        if (unitPriceFontSize == null) {
            unitPriceFontSize = FontSize.Medium;
        }

        product = getConfig();
        FontSize extraUnitPriceFontSize = product != null ? product.getPriceFontSize() : null;
        if (extraUnitPriceFontSize == null) {
            extraUnitPriceFontSize = FontSize.Medium;
        }

        product = getConfig();
        FontSize promotionFontSize = product != null ? product.getReferencePriceFontSize() : null;
        if (promotionFontSize == null) {
            promotionFontSize = FontSize.Medium;
        }

        product = getConfig();
        FontSize productNameFontSize = product != null ? product.getInfoFontSize() : null;
        if (productNameFontSize == null) {
            productNameFontSize = FontSize.Medium;
        }

        product = getConfig();
        // No default here: referencePriceFontSize stays null when the config or its value is
        // missing.
        FontSize referencePriceFontSize = product != null ? product.getOldPriceFontSize() : null;

        boolean omnibusEnabled = featureFlags.isEnabled(FeatureFlag.FEATURED_OMNIBUS);

        product = getConfig();
        // Uses getOldPriceConfigs, while getUnitPriceText gets the getOldBasePriceConfigs value
        // read at the start.
        ProductOriginalPriceUIModel promotion = createPromotion(item, preferOriginalPrice,
            product != null ? product.getOldPriceConfigs() : null);
        String unitPriceText = getUnitPriceText(item, preferOriginalPrice, productOriginalPriceConfigs);

        return new ProductPriceUIModel(
            regularPrice,
            largePrice,
            referencePrice,
            originalPriceText,
            isDefaultPrice,
            showSpecialPrice,
            unitPrice,
            productName,
            packSizeConfigs,
            label,
            priceFontSize,
            unitPriceFontSize,
            extraUnitPriceFontSize,
            promotionFontSize,
            productNameFontSize,
            referencePriceFontSize,
            omnibusEnabled,
            promotion,
            unitPriceText,
            productOriginalPriceConfigs);
    }

    /**
     * For catch-weight items the size is placed into the catchWeightProductSize format string;
     * otherwise the size is returned as is.
     */
    public final String getProductName(ProductItem item) {
        if (item.isCatchWeightItem()) {
            return resources.getString(ResourceIds.catchWeightProductSize, item.getProductSize());
        }
        return item.getProductSize();
    }

    /**
     * Picks the original cost when preferredPrice is true and the final cost otherwise;
     * item.getPrice() must not be null when showPrice is true.
     */
    public final String formatLargePrice(ProductItem item, boolean preferredPrice, boolean showPrice) {
        if (!showPrice) {
            return "";
        }
        return priceFormatter.formatMoneyAsDecimal(
            preferredPrice ? item.getPrice().getOriginalCost() : item.getPrice().getFinalCost());
    }

    /**
     * A label is built only when there is text and the config supplies a charges-details font
     * size. If either is missing the result is null, so text without a configured size is dropped.
     */
    public final PriceInfoLabel createLabel(String priceLabelText) {
        if (priceLabelText == null) {
            return null;
        }
        Product config = getConfig();
        FontSize fontSize = config != null ? config.getChargesDetailsFontSize() : null;
        if (fontSize == null) {
            return null;
        }
        return new PriceInfoLabel(priceLabelText, fontSize);
    }

    /**
     * Every caller checks the result for null; a value that is not a Product makes the cast throw
     * ClassCastException.
     */
    public final Product getConfig() {
        return (Product) configProvider.invoke().getValue();
    }

    /**
     * Null when the item has no gross price; otherwise the decimal-formatted gross price inside
     * the originalPriceLabel string.
     */
    public final String getOriginalPriceText(ProductItem item) {
        Money originalPrice = item.getGrossPrice();
        if (originalPrice == null) {
            return null;
        }
        return resources.getString(
            ResourceIds.originalPriceLabel,
            priceFormatter.formatMoneyAsDecimal(originalPrice));
    }

    /**
     * Needs the config, an original unit price and that unit price's text. Given all three, it
     * returns the text in the unitPriceLabel format only for final prices (preferOriginalPrice
     * false) on items that isSellable accepts, and null otherwise. The label string is built
     * before that last check either way.
     */
    public final String getUnitPriceText(
        ProductItem item,
        boolean preferOriginalPrice,
        ProductCardOriginalPriceConfigs productOriginalPriceConfigs) {

        if (productOriginalPriceConfigs == null) {
            return null;
        }
        UnitPrice originalUnitPrice = item.getPrice().getOriginalUnit();

        if (originalUnitPrice == null) {
            return null;
        }
        String price = originalUnitPrice.getPrice();

        if (price == null) {
            return null;
        }
        String unitPriceText = resources.getString(ResourceIds.unitPriceLabel, price);
        return !preferOriginalPrice && priceHelper.isSellable(item)
            ? unitPriceText
            : null;
    }

    /**
     * The showOriginalPrice flag only steers shouldShowRegularPrice; the text itself always comes
     * from the original cost.
     */
    public final String formatPrice(ProductItem item, boolean showOriginalPrice) {
        if (!priceHelper.shouldShowRegularPrice(item, showOriginalPrice)) {
            return null;
        }
        return priceFormatter.formatMoneyAsDecimal(item.getPrice().getOriginalCost());
    }

    /**
     * Null when formatPrice gives no text, when configs are missing, or when they carry no font
     * size; otherwise the formatted original cost together with that size and the config's format.
     */
    public final ProductOriginalPriceUIModel createPromotion(
        ProductItem item,
        boolean preferOriginalPrice,
        ProductCardOriginalPriceConfigs productOriginalPriceConfigs) {

        String formattedPrice = formatPrice(item, preferOriginalPrice);
        if (formattedPrice == null) {
            return null;
        }
        if (productOriginalPriceConfigs == null) {
            return null;
        }
        FontSize fontSize = productOriginalPriceConfigs.getFontSize();
        if (fontSize == null) {
            return null;
        }
        return new ProductOriginalPriceUIModel(
            formattedPrice,
            fontSize,
            productOriginalPriceConfigs.getFormat());
    }
}
