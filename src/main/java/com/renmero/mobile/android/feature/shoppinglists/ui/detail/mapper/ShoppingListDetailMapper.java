/*
 * Turns a ShoppingList domain model into display data. toUiModel builds a header state of
 * formatted strings and flags, while toDetailModel copies the list's fields and maps each product
 * through ProductViewMapper. The LIST_PRICE_INCLUDES_TAXES flag is read once per toUiModel call,
 * and that single value picks the plural resources and is also stored in the state; toDetailModel
 * instead takes the choice as a parameter. Money values go through MoneyFormatter, and a missing
 * total price or missing savings turns into an empty string.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.detail.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.PluralIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingList;
import com.renmero.mobile.android.feature.shoppinglists.ui.detail.ShoppingListDetailUiState;
import com.renmero.mobile.android.feature.shoppinglists.ui.detail.model.ShoppingListUIData;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.joda.money.Money;

public final class ShoppingListDetailMapper {
    public final DateTimeFormatter2 dateFormatter;
    /**
     * Queried only in toUiModel, once per call.
     */
    public final IsFeatureEnabledUseCase featureFlags;
    public final MoneyFormatter priceFormatter;
    public final ProductViewMapper productMapper;
    /**
     * Source of the plural strings and the last-updated format string.
     */
    public final Resources resources;

    @javax.inject.Inject

    public ShoppingListDetailMapper(Resources resources, MoneyFormatter priceFormatter, DateTimeFormatter2 dateFormatter, IsFeatureEnabledUseCase featureFlags, ProductViewMapper productMapper) {
        this.resources = resources;
        this.priceFormatter = priceFormatter;
        this.dateFormatter = dateFormatter;
        this.featureFlags = featureFlags;
        this.productMapper = productMapper;
    }

    /**
     * Reading the flag once means formatQuantityLabel, formatQuantity and the last constructor
     * argument always agree within one call.
     */
    public final ShoppingListDetailUiState toUiModel(ShoppingList shoppingList, String value) {
        boolean isEnabled = this.featureFlags.isEnabled(FeatureFlag.LIST_PRICE_INCLUDES_TAXES);
        // hasPrice and formatEstimatedPrice both depend on totalSavings, not on a price. A list
        // with totalPrice set but totalSavings null gives hasPrice false and an empty estimated
        // price, while formatTotalPrice still shows the total. isPresent(value) is true for any
        // non-null value, including an empty string.
        return new ShoppingListDetailUiState(formatQuantityLabel(shoppingList, isEnabled), formatQuantity(shoppingList, isEnabled), formatTotalPrice(shoppingList), formatPrice(shoppingList), formatEstimatedPrice(shoppingList), hasPrice(shoppingList), isPresent(value), hasItems(shoppingList), formatUpdatedDate(shoppingList), isEnabled);
    }

    /**
     * The tax flag comes from the caller here, not from featureFlags, so it can differ from the
     * one toUiModel reads.
     */
    public final ShoppingListUIData toDetailModel(ShoppingList shoppingList, boolean priceIncludesTaxes) {
        String id = shoppingList.getId();
        String name = shoppingList.getName();
        int productCount = shoppingList.getProductCount();
        int offersCount = shoppingList.getOffersCount();
        Money finalPrice = shoppingList.getFinalPrice();
        OffsetDateTime lastUpdated = shoppingList.getLastUpdated();
        List imageData = shoppingList.getImageData();
        Iterable<ProductItem> products = (Iterable) shoppingList.getProducts();
        // collectionSizeOrDefault sizes the list to the product count when products is a
        // Collection, and to 10 otherwise. Products are mapped in iteration order, so the output
        // keeps the list's order.
        ArrayList productModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(products, 10));
        Iterator<ProductItem> it = products.iterator();
        while (it.hasNext()) {
            productModels.add(toProductUiModel(it.next(), priceIncludesTaxes));
        }
        Money totalPrice = shoppingList.getTotalPrice();
        return new ShoppingListUIData(id, name, productCount, offersCount, finalPrice, lastUpdated, imageData, productModels, totalPrice, shoppingList.getTotalSavings());
    }

    public final boolean hasItems(ShoppingList shoppingList) {
        // An empty product list gives false; one or more products give true.
        return !shoppingList.getProducts().isEmpty();
    }

    public final ProductUIModel toProductUiModel(ProductItem productItem, boolean priceIncludesTaxes) {
        // Each product is mapped with the same tax flag as its list, and the remaining arguments
        // are the same on every call.
        return ProductViewMapper.map$default(this.productMapper, productItem, priceIncludesTaxes, false, null, false, false, null, 124, null);
    }

    public final boolean isPresent(String value) {
        return value != null;
    }

    public final boolean hasPrice(ShoppingList shoppingList) {
        return shoppingList.getTotalSavings() != null;
    }

    public final String formatQuantity(ShoppingList shoppingList, boolean priceIncludesTaxes) {
        // productCount is passed both as the plural quantity and as the format argument, so with 3
        // products both are 3. With the flag off, this method and formatQuantityLabel use the same
        // product_count plural and return the same text.
        String quantityString = this.resources.getQuantityString(priceIncludesTaxes ? PluralIds.product_count_including_taxes : PluralIds.product_count, shoppingList.getProductCount(), Integer.valueOf(shoppingList.getProductCount()));
        return quantityString;
    }

    public final String formatPrice(ShoppingList shoppingList) {
        // Formats finalPrice, while formatTotalPrice formats totalPrice.
        return this.priceFormatter.formatMoneyAsDecimal(shoppingList.getFinalPrice());
    }

    public final String formatEstimatedPrice(ShoppingList shoppingList) {
        Money savingsAmount;
        String formatMoneyAsDecimal;
        // Savings are negated with Money.negated before formatting, so savings of 2.50 are shown
        // as the formatted value of -2.50.
        Money totalSavings = shoppingList.getTotalSavings();
        // Returns "" when totalSavings is null, when the value from negated() is null, or when
        // formatting returns null.
        return (totalSavings == null || (savingsAmount = totalSavings.negated()) == null || (formatMoneyAsDecimal = this.priceFormatter.formatMoneyAsDecimal(savingsAmount)) == null) ? "" : formatMoneyAsDecimal;
    }

    public final String formatTotalPrice(ShoppingList shoppingList) {
        String formatMoneyAsDecimal;
        Money totalPrice = shoppingList.getTotalPrice();
        // A null totalPrice or a null formatter result yields "" rather than null.
        return (totalPrice == null || (formatMoneyAsDecimal = this.priceFormatter.formatMoneyAsDecimal(totalPrice)) == null) ? "" : formatMoneyAsDecimal;
    }

    public final String formatQuantityLabel(ShoppingList shoppingList, boolean priceIncludesTaxes) {
        // Differs from formatQuantity only in the plural it picks when the flag is on.
        String quantityString = this.resources.getQuantityString(priceIncludesTaxes ? PluralIds.product_count_label_including_taxes : PluralIds.product_count, shoppingList.getProductCount(), Integer.valueOf(shoppingList.getProductCount()));
        return quantityString;
    }

    public final String formatUpdatedDate(ShoppingList shoppingList) {
        // lastUpdated is formatted with PAST_SHORT_NAMED_MONTH, ABSOLUTE and DEVICE, and the
        // result is inserted into the ssol_last_updated_date_format string.
        String string = this.resources.getString(ResourceIds.ssol_last_updated_date_format, this.dateFormatter.formatDateTime(shoppingList.getLastUpdated(), DateTimeFormatter2.FormatStyle.PAST_SHORT_NAMED_MONTH, DateTimeFormatter2.TimeMode.ABSOLUTE, DateTimeFormatter2.RelativeOption.DEVICE));
        return string;
    }
}
