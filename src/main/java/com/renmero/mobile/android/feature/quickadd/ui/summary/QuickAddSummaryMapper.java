/*
 * Turns quick-cart results, product data and errors into QuickAddSummaryState values for the
 * quick-add summary screen. buildItemState creates the first view data from a cart, a product and
 * an order list. withItemState, withQuantity, withQuantityUpdate and withNote then copy an
 * existing QuickAddSummaryViewData, replacing only some fields and keeping the rest. The
 * cart-derived fields (prices, counter state, alert text and style, order button, counter
 * visibility) all come from the public helpers at the end, so buildItemState and withItemState
 * derive them the same way. Strings come from the injected Resources, and no state is held beyond
 * the injected collaborators.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary;

import javax.inject.Inject;
import static java.util.Objects.requireNonNull;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.StyleIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.VisibilityChecks;
import com.renmero.mobile.android.core.ui.CounterState;
import com.renmero.mobile.android.core.util.archcomponents.Identity;
import com.renmero.mobile.android.feature.quickadd.ui.compose.OrderAction;
import com.renmero.mobile.android.lib.common.network.NetworkUtils;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.lib.product.ui.mapper.ProductSummaryMapper;
import com.renmero.mobile.android.lib.product.ui.microproductcard.ProductQuantity;
import com.renmero.mobile.android.lib.quickadd.ui.model.OrderUIModel;
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddProductItem;
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickCartUIModel;
import com.renmero.mobile.android.lib.quickadd.ui.model.UnavailableReason;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;

import java.util.List;
import java.util.Objects;

public final class QuickAddSummaryMapper {
    /**
     * Collaborators are public and final; they are set once by the injected constructor and never
     * reassigned here.
     */
    public final Resources resources;
    public final UrlBuilder networkConfig;
    public final MoneyFormatter priceFormatter;
    public final ProductSummaryMapper productMapper;
    public final SummaryOrderHelper itemMapper;

    @Inject
    public QuickAddSummaryMapper(
        @NonNull Resources resources,
        @NonNull UrlBuilder networkConfig,
        @NonNull MoneyFormatter priceFormatter,
        @NonNull ProductSummaryMapper productMapper,
        @NonNull SummaryOrderHelper itemMapper
    ) {
        this.resources = resources;
        this.networkConfig = networkConfig;
        this.priceFormatter = priceFormatter;
        this.productMapper = productMapper;
        this.itemMapper = itemMapper;
    }

    /**
     * Recomputes everything the cart decides (quantity, unit and total price, counter state, alert
     * message and style, order button, counter visibility) and keeps the product, the orders and
     * the last two flags from viewData. Each ProductQuantity built in this class pairs the
     * quantity with System.currentTimeMillis(), so every rebuilt state carries a new timestamp
     * even when the quantity is unchanged.
     */
    @NonNull
    public QuickAddSummaryState.Success withItemState(
        @NonNull QuickAddSummaryViewData viewData,
        @NonNull QuickCartUIModel quickCart,
        boolean showCounter
    ) {
        return new QuickAddSummaryState.Success(viewData.copy(
            viewData.getSelectedOrderText(),
            viewData.isSingleOrder(),
            viewData.getProductName(),
            new ProductQuantity(quickCart.getProductQuantity(), System.currentTimeMillis()),
            viewData.getProductImageUrl(),
            formatPrice(quickCart.getProductPrice()),
            viewData.getProductTaxCodes(),
            formatPrice(quickCart.getCartTotalPrice()),
            stockStatus(quickCart),
            quantityText(quickCart),
            alertStyle(quickCart),
            addStatus(quickCart),
            canShowCounter(quickCart, showCounter),
            viewData.getOrders(),
            viewData.getRequiresAgeVerification(),
            viewData.getShouldBlur()
        ));
    }

    /**
     * Only the quantity changes, with a fresh timestamp; prices, counter state, alert and button
     * state are copied as they were and are not recomputed until withItemState runs with a new
     * cart.
     */
    @NonNull
    public QuickAddSummaryState.Success withQuantity(
        @NonNull QuickAddSummaryViewData viewData,
        int newQuantity
    ) {
        return new QuickAddSummaryState.Success(viewData.copy(
            viewData.getSelectedOrderText(),
            viewData.isSingleOrder(),
            viewData.getProductName(),
            new ProductQuantity(newQuantity, System.currentTimeMillis()),
            viewData.getProductImageUrl(),
            viewData.getProductPrice(),
            viewData.getProductTaxCodes(),
            viewData.getTotalPrice(),
            viewData.getCounterState(),
            viewData.getAlertMessage(),
            viewData.getAlertType(),
            viewData.getOrderButtonState(),
            viewData.getDisplayOrderTotal(),
            viewData.getOrders(),
            viewData.getRequiresAgeVerification(),
            viewData.getShouldBlur()
        ));
    }

    /**
     * Makes the same copy as withQuantity, but wraps it as UpdateLoading instead of Success.
     */
    @NonNull
    public QuickAddSummaryState.UpdateLoading withQuantityUpdate(
        @NonNull QuickAddSummaryViewData data,
        int newQuantity
    ) {
        return new QuickAddSummaryState.UpdateLoading(data.copy(
            data.getSelectedOrderText(),
            data.isSingleOrder(),
            data.getProductName(),
            new ProductQuantity(newQuantity, System.currentTimeMillis()),
            data.getProductImageUrl(),
            data.getProductPrice(),
            data.getProductTaxCodes(),
            data.getTotalPrice(),
            data.getCounterState(),
            data.getAlertMessage(),
            data.getAlertType(),
            data.getOrderButtonState(),
            data.getDisplayOrderTotal(),
            data.getOrders(),
            data.getRequiresAgeVerification(),
            data.getShouldBlur()
        ));
    }

    /**
     * Passes the current orders and the note to itemMapper.selectOrder. Unlike the quantity
     * methods, the existing ProductQuantity and its timestamp are kept as they are.
     */
    @NonNull
    public QuickAddSummaryState.UpdateLoading withNote(
        @NonNull QuickAddSummaryViewData data,
        @NonNull String note
    ) {
        QuickAddSummaryViewOrdersData selectedOrders = itemMapper.selectOrder(data.getOrders(), note);
        // Keep the current orders when nothing was selected
        return new QuickAddSummaryState.UpdateLoading(data.copy(
            data.getSelectedOrderText(),
            data.isSingleOrder(),
            data.getProductName(),
            data.getProductQuantity(),
            data.getProductImageUrl(),
            data.getProductPrice(),
            data.getProductTaxCodes(),
            data.getTotalPrice(),
            data.getCounterState(),
            data.getAlertMessage(),
            data.getAlertType(),
            data.getOrderButtonState(),
            data.getDisplayOrderTotal(),
            selectedOrders == null ? data.getOrders() : selectedOrders,
            data.getRequiresAgeVerification(),
            data.getShouldBlur()
        ));
    }

    /**
     * isSingleOrder is true for an orders count of 0 or 1, and the orders summary is null when
     * showOrders is false. The second-to-last slot gets VisibilityChecks.isBlurredFop on the
     * product's restricted visibility, and the last slot is always false.
     */
    @NonNull
    public QuickAddSummaryState.Success buildItemState(
        @NonNull QuickCartUIModel quickCart,
        @NonNull List<OrderUIModel> orders,
        @NonNull QuickAddProductItem product,
        boolean showCounter,
        boolean showOrders
    ) {
        // The cart's own order feeds both the slot text and the order summary;
        // formatSecondaryPrice turns a null order into empty text.
        OrderUIModel selectedOrder = quickCart.getOrder();
        final QuickAddSummaryViewData summaryViewData = new QuickAddSummaryViewData(
            formatSecondaryPrice(selectedOrder),
            quickCart.getOrdersNumber() <= 1,
            product.getDescription(),
            new ProductQuantity(quickCart.getProductQuantity(), System.currentTimeMillis()),
            imageUrl(product.getImageIds()),
            formatPrice(quickCart.getProductPrice()),
            productMapper.mapSummary(product.getTaxCodes()),
            formatPrice(quickCart.getCartTotalPrice()),
            stockStatus(quickCart),
            quantityText(quickCart),
            alertStyle(quickCart),
            addStatus(quickCart),
            canShowCounter(quickCart, showCounter),
            showOrders ? itemMapper.buildOrderSummary(selectedOrder, orders) : null,
            VisibilityChecks.isBlurredFop(product.getRestrictedVisibility()),
            false
        );
        return new QuickAddSummaryState.Success(summaryViewData);
    }

    /**
     * Maps the index from FailureIndex.errorIndex (called with 0 as its second argument) to a
     * title, message and flag: 0 is no delivery options, 1 is product not found, 2 is a connection
     * error with no message, and anything else is generic. The flag is true only for 1 and 2.
     * Titles go through requireNonNull and throw NullPointerException if a lookup yields null;
     * messages are passed on unchecked.
     */
    @NonNull
    public QuickAddSummaryState.Error errorState(@NonNull Throwable throwable) {
        switch (FailureIndex.errorIndex(throwable, 0)) {
            case 0:
                return new QuickAddSummaryState.Error(
                    requireNonNull(resources.getString(ResourceIds.noDeliveryOptionsTitle)),
                    resources.getString(ResourceIds.noDeliveryOptionsMessage),
                    false
                );
            case 1:
                return new QuickAddSummaryState.Error(
                    requireNonNull(resources.getString(ResourceIds.productNotFoundTitle)),
                    resources.getString(ResourceIds.productNotFoundMessage),
                    true
                );
            case 2:
                return new QuickAddSummaryState.Error(
                    requireNonNull(resources.getString(ResourceIds.connectionErrorTitle)),
                    null,
                    true
                );
            default:
                return new QuickAddSummaryState.Error(
                    requireNonNull(resources.getString(ResourceIds.genericErrorTitle)),
                    resources.getString(ResourceIds.genericErrorMessage),
                    false
                );
        }
    }

    /**
     * Builds the BillingAddressMissing state; both strings must be non-null, and isAddingToCart is
     * passed through unchanged.
     */
    @NonNull
    public QuickAddSummaryState.BillingAddressMissing buildCounterState(boolean isAddingToCart) {
        return new QuickAddSummaryState.BillingAddressMissing(
            requireNonNull(resources.getString(ResourceIds.billingAddressMissingTitle)),
            requireNonNull(resources.getString(ResourceIds.billingAddressMissingMessage)),
            isAddingToCart
        );
    }

    /**
     * Checks run in order. No failure reason plus a price gives Add, and any reason with quantity
     * above 0 gives MaxQuantityReached. Otherwise a missing reason (so a null price) gives
     * OutOfStock, TIME_RESTRICTION gives TimeRestricted, EXCEEDED_MAX_QUANTITY gives
     * MaxQuantityReached, and any other reason gives OutOfStock. Example: TIME_RESTRICTION with
     * quantity 2 gives MaxQuantityReached because the second check matches first; with quantity 0
     * it gives TimeRestricted.
     */
    @NonNull
    public CounterState stockStatus(@NonNull QuickCartUIModel cart) {
        Objects.requireNonNull(cart);
        int quantity = cart.getProductQuantity();
        final org.joda.money.Money price = cart.getProductPrice();
        final UnavailableReason reason = cart.getUnsuccessfulQuantityChangeReason();

        if (reason == null && price != null) {
            return CounterState.Add;
        } else if (reason != null && quantity > 0) {
            return CounterState.MaxQuantityReached;
        }
        return (CounterState) Identity.INSTANCE.identity((reason == null) ? CounterState.OutOfStock : (
            reason == UnavailableReason.TIME_RESTRICTION ?
                CounterState.TimeRestricted :
                (reason == UnavailableReason.EXCEEDED_MAX_QUANTITY ?
                    CounterState.MaxQuantityReached :
                    CounterState.OutOfStock
                )
        ));
    }

    /**
     * Uses the same condition as quantityText and the second check of stockStatus, so the Warning
     * style and the limit message always appear together.
     */
    @NonNull
    public AlertBannerType alertStyle(@NonNull QuickCartUIModel cart) {
        if (cart.getUnsuccessfulQuantityChangeReason() != null && cart.getProductQuantity() > 0) {
            return AlertBannerType.Warning;
        }
        return AlertBannerType.Info;
    }

    /**
     * The quantity both picks the plural form and fills the format argument; for example, 3
     * selects the form for 3 and inserts 3.
     */
    @NonNull
    public String quantityText(@NonNull QuickCartUIModel cart) {
        if (cart.getUnsuccessfulQuantityChangeReason() != null && cart.getProductQuantity() > 0) {
            int quantity = cart.getProductQuantity();
            return requireNonNull(resources.getQuantityString(StyleIds.quantityLimitReached, quantity, quantity));
        }
        return requireNonNull(resources.getString(ResourceIds.quickAddInfoMessage));
    }

    /**
     * Requests images at the pixel size of the quickAddImageSize dimension and returns an empty
     * string instead of null when NetworkUtils.mapFirst yields no URL.
     */
    @NonNull
    public String imageUrl(@NonNull List<String> imageUrls) {
        final int imageSize = resources.getDimensionPixelSize(DimenIds.quickAddImageSize);
        final String imageUrl = NetworkUtils.mapFirst(imageUrls, networkConfig, imageSize);
        return (imageUrl != null) ? imageUrl : "";
    }

    /**
     * The text is the selected order's slot start-to-end range from itemMapper.formatDateRange; a
     * null order or a null result gives an empty string.
     */
    @NonNull
    public String formatSecondaryPrice(@Nullable OrderUIModel selectedOrder) {
        String secondaryPrice;
        secondaryPrice = null;
        if (selectedOrder != null) {
            secondaryPrice = itemMapper.formatDateRange(selectedOrder.getSlotStartTime(), selectedOrder.getSlotEndTime());
        }
        return (secondaryPrice != null) ? secondaryPrice : "";
    }

    /**
     * A null price and a null formatting result both become an empty string, so callers never
     * receive null.
     */
    @NonNull
    public String formatPrice(@Nullable org.joda.money.Money price) {
        if (price != null) {
            final String formatted = priceFormatter.formatMoneyAsDecimal(price);
            return (formatted != null) ? formatted : "";
        }
        return "";
    }

    /**
     * Needs both the caller's flag and a known price; unlike addStatus, the quantity is not
     * checked.
     */
    public boolean canShowCounter(@NonNull QuickCartUIModel cart, boolean showCounter) {
        return showCounter && cart.getProductPrice() != null;
    }

    /**
     * Adding needs a positive quantity and a price; for example, quantity 0 at any price gives
     * UNABLE_TO_ADD.
     */
    @NonNull
    public OrderAction addStatus(@NonNull QuickCartUIModel cart) {
        if (cart.getProductQuantity() <= 0 || cart.getProductPrice() == null) {
            return OrderAction.UNABLE_TO_ADD;
        }
        return OrderAction.ADD_TO_ORDER;
    }
}
