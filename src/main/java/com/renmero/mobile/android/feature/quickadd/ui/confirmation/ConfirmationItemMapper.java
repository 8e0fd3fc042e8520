/*
 * Builds the ConfirmationViewState shown after a quick add from a cart model, a product and a
 * delivery method. createItem combines a quantity label from a string resource, an image URL sized
 * by a dimension resource, the order's delivery-slot time range and the cart total as a decimal
 * string. The delivery method is passed through unchanged. All collaborators arrive through the
 * injected constructor and are null-checked there.
 */
package com.renmero.mobile.android.feature.quickadd.ui.confirmation;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.ui.productview.ProductItem;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.lib.common.network.NetworkUtils;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.lib.quickadd.ui.model.OrderUIModel;
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddProductItem;
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickCartUIModel;

import java.util.List;
import java.util.Objects;

import org.joda.money.Money;

public final class ConfirmationItemMapper {

    public final MoneyFormatter priceFormatter;

    public final DateTimeFormatter2 formatter;

    public final UrlBuilder imageUrlProvider;

    public final Resources resources;

    @Inject
    public ConfirmationItemMapper(Resources resources, DateTimeFormatter2 formatter, UrlBuilder imageUrlProvider, MoneyFormatter priceFormatter) {
        Objects.requireNonNull(resources, "resources");
        Objects.requireNonNull(formatter, "formatter");
        Objects.requireNonNull(imageUrlProvider, "imageUrlProvider");
        Objects.requireNonNull(priceFormatter, "priceFormatter");
        this.resources = resources;
        this.formatter = formatter;
        this.imageUrlProvider = imageUrlProvider;
        this.priceFormatter = priceFormatter;
    }

    public final String formatAmount(OrderUIModel orderUIModel) {
        // Returns the order's slot range from formatTimeRange, using slot start then end,
        // converted with toString.
        return this.formatter.formatTimeRange(orderUIModel.getSlotStartTime(), orderUIModel.getSlotEndTime()).toString();
    }

    public final String formatImage(List<String> list) {
        // mapFirst gets the id list, the URL builder and the product image size in pixels. A null
        // result becomes an empty string, so this never returns null.
        String imageUrl = NetworkUtils.mapFirst(list, this.imageUrlProvider, this.resources.getDimensionPixelSize(DimenIds.productImageSize));
        return imageUrl == null ? "" : imageUrl;
    }

    public final String formatPrice(Money gVar) {
        return this.priceFormatter.formatMoneyAsDecimal(gVar);
    }

    public final String formatQuantityLabel(int i10, String str) {
        // The quantity and the description fill the quantityLabel resource's arguments in that
        // order. requireNonNull throws a NullPointerException naming getString(...) if the lookup
        // returned null.
        String string = this.resources.getString(ResourceIds.quantityLabel, Integer.valueOf(i10), str);
        Objects.requireNonNull(string, "getString(...)");
        return string;
    }

    public final ConfirmationViewState createItem(QuickCartUIModel quickCart, QuickAddProductItem product, DeliveryMethod deliveryMethod) {
        Objects.requireNonNull(quickCart, "quickCart");
        Objects.requireNonNull(product, "product");
        // The product item pairs the quantity label with the image URL, followed by the slot time
        // range, the formatted total and the delivery method in constructor order.
        return new ConfirmationViewState(new ProductItem(formatQuantityLabel(quickCart.getProductQuantity(), product.getDescription()), formatImage(product.getImageIds())), formatAmount(quickCart.getOrder()), formatPrice(quickCart.getCartTotalPrice()), deliveryMethod);
    }
}
