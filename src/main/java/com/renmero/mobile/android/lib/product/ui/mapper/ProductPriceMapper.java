/*
 * Builds the price badge for a product card from its default-price flag and its deposit price.
 * Money is formatted through MoneyFormatter and labels are read from Resources. toPriceBadge picks
 * the case and takes the badge texts from formatPromotion and formatPriceWithUnit, each of which
 * reads the deposit price again and handles null itself.
 */
package com.renmero.mobile.android.lib.product.ui.mapper;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.lib.product.ui.model.ProductCardPriorityBadge;
import com.renmero.mobile.android.salt.components.badge.BadgeStyle;

public final class ProductPriceMapper {
    public final Resources resources;
    public final MoneyFormatter moneyFormatter;

    @Inject
    public ProductPriceMapper(Resources resources, MoneyFormatter moneyFormatter) {
        this.resources = resources;
        this.moneyFormatter = moneyFormatter;
    }

    /**
     * The default-price flag is checked first, so it wins over a deposit price. With neither, the
     * badge has null text, an empty secondary text and the Secondary style.
     */
    public final ProductCardPriorityBadge toPriceBadge(ProductItem productItem) {
        if (productItem.hasDefaultPriceBadge()) {
            return new ProductCardPriorityBadge(getDefaultPriceText(), "", BadgeStyle.Secondary);
        }
        if (productItem.getDepositPrice() != null) {
            return new ProductCardPriorityBadge(formatPromotion(productItem), formatPriceWithUnit(productItem), BadgeStyle.Promotion);
        }
        return new ProductCardPriorityBadge(null, "", BadgeStyle.Secondary);
    }

    public final String formatPriceWithUnit(ProductItem productItem) {
        org.joda.money.Money price = productItem.getDepositPrice();
        if (price == null) {
            return "";
        }
        String formattedPrice = this.moneyFormatter.formatMoneyAsDecimal(price);
        String depositUnitLabel = this.resources.getString(ResourceIds.depositUnitLabel);
        // The result is the formatted amount, a single space, then the unit label; for example, an
        // amount formatted as 0.25 becomes 0.25 followed by a space and the label.
        return formattedPrice + ' ' + depositUnitLabel;
    }

    public final CharSequence formatPromotion(ProductItem productItem) {
        org.joda.money.Money price = productItem.getDepositPrice();
        if (price == null) {
            // Returns null here, unlike formatPriceWithUnit, which returns an empty string.
            // toPriceBadge calls this only after checking that the deposit price is non-null.
            return null;
        }
        return this.resources.getString(ResourceIds.depositPriceFormat, this.moneyFormatter.formatMoneyAsDecimal(price));
    }

    public final String getDefaultPriceText() {
        return this.resources.getString(ResourceIds.defaultPriceText);
    }
}
