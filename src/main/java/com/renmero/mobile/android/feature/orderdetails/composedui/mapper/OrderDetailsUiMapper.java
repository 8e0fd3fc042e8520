/*
 * Assembles the order details screen state from fetched order details by handing each section to
 * an injected mapper or use case and gathering the results into header, banner, tab and summary
 * models. buildOrderDetailsState is the entry point: it reads the placed order and receipt groups,
 * builds each section in turn, and returns a copy of the previous view state with the rebuilt
 * parts replaced. The helper methods feed it small decisions drawn from feature flags and order
 * fields, such as item count text, refund presence and receipt PDF visibility. All collaborators
 * are fixed at construction.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.usecase.loyalty.LoyaltyCondition;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.orderdetails.composedui.BannerUiModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsHeader;
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsViewState;
import com.renmero.mobile.android.feature.orderdetails.composedui.SummaryWidgetUIModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ExpansionState;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderAgainTabUiModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderClickAndCollectUiModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderDetailsTabUiModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderReference;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderRefundUiModel;
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.TrackabilityUseCase;
import com.renmero.mobile.android.feature.orderdetails.usecase.OrderDetailsSummaryUseCase;
import com.renmero.mobile.android.lib.giftcards.ui.mapper.GiftCardListMapper;
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardListUiModel;
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardUiItem;
import com.renmero.mobile.android.lib.giftcards.ui.model.OrderGiftCardUiModel;
import com.renmero.mobile.android.lib.giftcards.ui.model.OrderGiftCardsUiModel;
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails2;
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder;
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptGroupedProducts;
import com.renmero.mobile.android.lib.order.details.domain.model.RefundInfo;
import com.renmero.mobile.android.lib.order.details.domain.usecase.PromoEligibilityUseCase;
import com.renmero.mobile.android.lib.order.history.ui.mapper.OrderHistoryItemMapper;
import com.renmero.mobile.android.lib.order.history.ui.model.OrderDeliveryUiModel;
import com.renmero.mobile.android.lib.payment.mapper.PaymentUiMapper;
import com.renmero.mobile.android.lib.payment.ui.PaymentMethodsUiModel;
import com.renmero.mobile.android.lib.slot.domain.model.BasicInfo;
import com.renmero.mobile.android.lib.slot.domain.model.FulfilmentInfo;
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotUiMapper;
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Every field is final and set once in the constructor; the class keeps no other state between
 * calls.
 */
public final class OrderDetailsUiMapper {
    /**
     * Used only through isTrackable, whose result feeds both the history item and the fulfilment
     * card.
     */
    public final TrackabilityUseCase refundEligibilityUseCase;
    /**
     * Its isEligible result, computed from the use-by-date flag and the receipt grouping schema,
     * is the last argument to orderDetailsMapper.mapOrder.
     */
    public final PromoEligibilityUseCase useByDateUseCase;
    public final IsFeatureEnabledUseCase featureFlags;
    public final OrderHistoryItemMapper orderHistoryItemMapper;

    public final OrderDetailsMapper orderDetailsMapper;

    public final RefundSectionMapper refundSectionMapper;

    /**
     * Supplies both the screen banner built from missing and substituted products and the future
     * banner placed inside the details tab.
     */
    public final AlertBannerMapper itemSummaryMapper;

    public final BillingAddressMapper addressMapper;

    public final FiscalInvoiceCardMapper fiscalInvoiceMapper;
    public final LoyaltyTextMapper loyaltyMapper;

    public final LoyaltyCondition loyaltyCondition;
    public final DeliveryLabelMapper deliveryLabelMapper;
    public final OrderDetailsSummaryUseCase summaryUseCase;
    public final ActionButtonMapper actionButtonMapper;
    public final AddressCardMapper addressCardMapper;
    public final SubstitutionHeaderMapper substitutionHeaderMapper;
    /**
     * The library mapper with the same simple name is written fully qualified so it does not clash
     * with this class; it builds the charge-time details model.
     */
    public final com.renmero.mobile.android.lib.order.details.ui.mapper.OrderDetailsUiMapper orderDetailsUiMapper;
    public final Resources resources;
    public final OrderStatusMapper statusMapper;
    public final SlotUiMapper slotMapper;
    public final OrderIdMapper orderIdMapper;
    public final ToggleStateMapper toggleStateMapper;
    public final PharmacyBadgeChecker pharmacyBadgeChecker;
    public final PaymentUiMapper paymentMapper;
    public final GiftCardListMapper giftCardMapper;
    public final ProductIdsMapper productIdsMapper;
    @javax.inject.Inject
    public OrderDetailsUiMapper(Resources resources, IsFeatureEnabledUseCase featureFlags, OrderStatusMapper statusMapper, OrderIdMapper orderIdMapper, AlertBannerMapper itemSummaryMapper, RefundSectionMapper refundSectionMapper, BillingAddressMapper addressMapper, FiscalInvoiceCardMapper fiscalInvoiceMapper, LoyaltyTextMapper loyaltyMapper, LoyaltyCondition loyaltyCondition,
                                OrderHistoryItemMapper orderHistoryItemMapper, OrderDetailsMapper orderDetailsMapper, OrderDetailsSummaryUseCase summaryUseCase, ActionButtonMapper actionButtonMapper, AddressCardMapper addressCardMapper, com.renmero.mobile.android.lib.order.details.ui.mapper.OrderDetailsUiMapper orderDetailsUiMapper, DeliveryLabelMapper deliveryLabelMapper,
                                SubstitutionHeaderMapper substitutionHeaderMapper, ProductIdsMapper productIdsMapper, PharmacyBadgeChecker pharmacyBadgeChecker, PromoEligibilityUseCase useByDateUseCase, TrackabilityUseCase refundEligibilityUseCase, SlotUiMapper slotMapper, ToggleStateMapper toggleStateMapper, PaymentUiMapper paymentMapper, GiftCardListMapper giftCardMapper) {
        // Each dependency is checked for null before any field is assigned, so a missing binding
        // fails construction with a NullPointerException instead of surfacing later during
        // mapping.
        resources.getClass();
        featureFlags.getClass();
        statusMapper.getClass();
        orderIdMapper.getClass();
        itemSummaryMapper.getClass();
        refundSectionMapper.getClass();
        addressMapper.getClass();
        fiscalInvoiceMapper.getClass();
        loyaltyMapper.getClass();
        loyaltyCondition.getClass();
        orderHistoryItemMapper.getClass();
        orderDetailsMapper.getClass();
        summaryUseCase.getClass();
        actionButtonMapper.getClass();
        addressCardMapper.getClass();
        orderDetailsUiMapper.getClass();
        deliveryLabelMapper.getClass();
        substitutionHeaderMapper.getClass();
        productIdsMapper.getClass();
        pharmacyBadgeChecker.getClass();
        useByDateUseCase.getClass();
        refundEligibilityUseCase.getClass();
        slotMapper.getClass();
        toggleStateMapper.getClass();
        paymentMapper.getClass();
        giftCardMapper.getClass();
        this.resources = resources;
        this.featureFlags = featureFlags;
        this.statusMapper = statusMapper;
        this.orderIdMapper = orderIdMapper;
        this.itemSummaryMapper = itemSummaryMapper;
        this.refundSectionMapper = refundSectionMapper;
        this.addressMapper = addressMapper;
        this.fiscalInvoiceMapper = fiscalInvoiceMapper;
        this.loyaltyMapper = loyaltyMapper;
        this.loyaltyCondition = loyaltyCondition;
        this.orderHistoryItemMapper = orderHistoryItemMapper;
        this.orderDetailsMapper = orderDetailsMapper;
        this.summaryUseCase = summaryUseCase;
        this.actionButtonMapper = actionButtonMapper;
        this.addressCardMapper = addressCardMapper;
        this.orderDetailsUiMapper = orderDetailsUiMapper;
        this.deliveryLabelMapper = deliveryLabelMapper;
        this.substitutionHeaderMapper = substitutionHeaderMapper;
        this.productIdsMapper = productIdsMapper;
        this.pharmacyBadgeChecker = pharmacyBadgeChecker;
        this.useByDateUseCase = useByDateUseCase;
        this.refundEligibilityUseCase = refundEligibilityUseCase;
        this.slotMapper = slotMapper;
        this.toggleStateMapper = toggleStateMapper;
        this.paymentMapper = paymentMapper;
        this.giftCardMapper = giftCardMapper;

    }

    /**
     * Builds the next state from the previous one and fresh order details. Only the expansion
     * state is carried over from the previous tab. The copy below replaces the rest, apart from
     * the fields it passes on from the previous state.
     */
    public final OrderDetailsViewState buildOrderDetailsState(OrderDetailsViewState viewState, OrderDetails2 orderDetails, String orderId) {
        // All three arguments must be non-null; a null one throws before any mapper runs.
        viewState.getClass();
        orderDetails.getClass();
        orderId.getClass();
        // GENERIC_DELIVERY_CARD chooses one of two delivery representations. With the flag on,
        // only the fulfilment card state is built; with it off, only the history item is built.
        // The other one stays null.
        boolean isFeatureEnabled = featureFlags.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD);
        PlacedOrder placedOrder = orderDetails.getPlacedOrder();
        // OrderStatusMapper.toStatusItem returns the editable header for editable orders and
        // otherwise a header chosen by status category.
        OrderDetailsHeader status = statusMapper.toStatusItem(placedOrder);
        PlacedOrder placedOrder2 = orderDetails.getPlacedOrder();
        ReceiptGroupedProducts receiptGroupedProducts = orderDetails.getReceiptGroupedProducts();
        // Receipt groups are optional. A missing group or a missing list becomes an empty list, so
        // buildBanner always receives two non-null lists.
        List missingProducts = receiptGroupedProducts != null ? receiptGroupedProducts.getMissings() : null;
        if (missingProducts == null) {
            missingProducts = CollectionsKt.emptyList();
        }
        ReceiptGroupedProducts receiptGroupedProducts2 = orderDetails.getReceiptGroupedProducts();
        List substitutions = null;
        if (receiptGroupedProducts2 != null) {
            substitutions = receiptGroupedProducts2.getSubstituted();
        }
        if (substitutions == null) {
            substitutions = CollectionsKt.emptyList();
        }
        BannerUiModel banner = itemSummaryMapper.buildBanner(placedOrder2, missingProducts, substitutions);
        // Only the placed order determines the future banner; the missing and substituted lists
        // are used for the screen banner alone.
        BannerUiModel futureBanner = itemSummaryMapper.buildFutureBanner(orderDetails.getPlacedOrder());

        OrderDetailsTabUiModel orderDetailsTab = viewState.getOrderDetailsTab();
        ExpansionState expansionState;
        if (orderDetailsTab != null) {
            expansionState = orderDetailsTab.getExpansionState();
        } else {
            expansionState = null;
        }
        // A previous tab's expansion state takes precedence, so the sections a user opened or
        // collapsed survive a rebuild. A fresh state is made from the
        // ORDER_DETAILS_COLLAPSED_SECTIONS flag only when there is no previous tab or the tab
        // holds no state.
        expansionState = expansionState != null ? expansionState : toggleStateMapper.buildToggleState(featureFlags.isEnabled(FeatureFlag.ORDER_DETAILS_COLLAPSED_SECTIONS));
        // Example: with GENERIC_DELIVERY_CARD off, this history item is built and fulfilmentInfo
        // below is null.
        OrderDeliveryUiModel orderHistoryItem = !isFeatureEnabled ? orderHistoryItemMapper.mapToHistoryItem(orderDetails, refundEligibilityUseCase.isTrackable(
                orderDetails.getPlacedOrder())) : null;
        // Every delivery slot field is read only after checking that the slot is non-null. With no
        // slot, BasicInfo, carrier info and delivery details are all null, while item count text,
        // order tracking, trackability and delivery tracking are still filled in. The final true
        // goes to toSlotModel.
        FulfilmentCardState fulfilmentInfo = isFeatureEnabled ? slotMapper.toSlotModel(new FulfilmentInfo(
                orderDetails.getPlacedOrder().getDeliverySlot() != null ? new BasicInfo(
                        orderDetails.getPlacedOrder().getDeliverySlot().getAddress().getAddressName(),
                        orderDetails.getPlacedOrder().getDeliverySlot().getAddress().getFullAddress(),
                        orderDetails.getPlacedOrder().getDeliverySlot().getDeliveryMethod(),
                        orderDetails.getPlacedOrder().getDeliverySlot().getSlotType(),
                        orderDetails.getPlacedOrder().getDeliverySlot().getTimeWindow(),
                        null,
                        orderDetails.getPlacedOrder().getCollectionInstructions(),
                        orderDetails.getPlacedOrder().getDeliverySlot().getExternalAddress(),
                        orderDetails.getPlacedOrder().getDeliverySlot().getAddress().getLatLng()) : null,
                orderDetails.getPlacedOrder().getDeliverySlot() != null ? orderDetails.getPlacedOrder().getDeliverySlot().getCarrierInfo() : null,
                orderDetails.getPlacedOrder().getDeliverySlot() != null ? orderDetails.getPlacedOrder().getDeliverySlot().getDeliveryDetails() : null,
                null,
                formatCount(orderDetails.getPlacedOrder().getTotalQuantity()),
                null,
                orderDetails.getPlacedOrder().getOrderTracking(),
                refundEligibilityUseCase.isTrackable(orderDetails.getPlacedOrder()),
                orderDetails.getPlacedOrder().getDeliveryTracking()), true) : null;
        OrderClickAndCollectUiModel orderClickAndCollectUiModel = addressCardMapper.mapOrderCard(orderDetails);
        OrderRefundUiModel refundSection = refundSectionMapper.toRefundSection(orderDetails.getRefundInfo());
        // loyaltyCondition.invoke() supplies the enabled flag that LoyaltyTextMapper passes on to
        // the summary formatter.
        String orderLoyaltyInfo = loyaltyMapper.formatLoyaltyText(orderDetails.getLoyaltyInfo(), loyaltyCondition.invoke());
        // The order reference is built from the orderId argument, not from a field of the details.
        OrderReference orderIdModel = orderIdMapper.createOrderIdModel(orderId);
        // The sixth argument is a fixed false. The two substitution flags differ: the first also
        // needs the order to be editable, while the second needs only
        // CUSTOMER_SELECTED_SUBSTITUTIONS and no pending-payment restriction. For example, a
        // non-editable order with no restriction and the flag on gives false and then true. The
        // label resource follows isEditable, as does the earlier edit flag. Only the items of the
        // mapped payment model are carried into the new PaymentMethodsUiModel.
        OrderDetailsTabUiModel orderDetailsTabUiModel = new OrderDetailsTabUiModel(futureBanner, orderHistoryItem, fulfilmentInfo, orderClickAndCollectUiModel, refundSection,
                false, orderLoyaltyInfo, orderIdModel, expansionState,
                orderDetailsMapper.mapOrder(orderDetails.getReceiptGroupedProducts(),
                        hasRefundItems(orderDetails),
                        useByDateUseCase.isEligible(featureFlags.isEnabled(FeatureFlag.USE_BY_DATE), orderDetails.getReceiptGroupedProducts() != null ? orderDetails.getReceiptGroupedProducts().getGroupingSchema() : null)),
                orderDetails.getPlacedOrder().isEditable(),
                addressMapper.mapBillingAddress(orderDetails.getBillingAddress()),
                fiscalInvoiceMapper.isFiscalInvoiceVisible(orderDetails.getPlacedOrder()),
                new PaymentMethodsUiModel(paymentMapper.mapToUiModel(orderDetails.getPlacedOrder().getPaymentMethods(), false).getItems()),
                shouldShowReceiptPdf(orderDetails.getPlacedOrder()),
                featureFlags.isEnabled(FeatureFlag.CUSTOMER_SELECTED_SUBSTITUTIONS) && orderDetails.getPlacedOrder().isEditable() && !orderDetails.getPlacedOrder().isEditRestrictedDueToPendingPayment(),
                featureFlags.isEnabled(FeatureFlag.CUSTOMER_SELECTED_SUBSTITUTIONS) && !orderDetails.getPlacedOrder().isEditRestrictedDueToPendingPayment(),
                resources.getString(orderDetails.getPlacedOrder().isEditable() ? ResourceIds.editableOrderLabel : ResourceIds.nonEditableOrderLabel),
                toOrderGiftCards(giftCardMapper.map(orderDetails.getPlacedOrder().getPaymentMethods())));

        // The order-again tab gets product ids from the order items plus the pharmacy eligibility
        // result.
        OrderAgainTabUiModel orderAgainTab = new OrderAgainTabUiModel(productIdsMapper.toProductIds(orderDetails.getItems()), pharmacyBadgeChecker.isEligible());
        // The summary use case returns a pair whose first and second contents fill the first two
        // widget slots. They are followed by an edit button derived from editability and a primary
        // button derived from the item list.
        Pair<SummaryWidgetContent, SummaryWidgetContent> summary = summaryUseCase.getSummaryPair(orderDetails);
        SummaryWidgetUIModel summaryWidgetUiModel = new SummaryWidgetUIModel(summary.getFirst(), summary.getSecond(), actionButtonMapper.getEditButton(orderDetails.getPlacedOrder().isEditable()), actionButtonMapper.getPrimaryButton(orderDetails.getItems()));
        // every field of the current state that is not built here is kept
        return viewState.copy(placedOrder, viewState.isFetchingDetails(),
                viewState.isRefreshingDetails(), viewState.getHasInitialLoadingFail(), viewState.isChangeToDifferentStoreDialogVisible(),
                viewState.isUnableAddItemsToBasketDialogVisible(), viewState.isUnableEditOrderDialogVisible(), viewState.isCancelOrderDialogVisible(), viewState.isUnableToShowPdfDialogVisible(), viewState.getTabs(), viewState.getSelectedTab(), status, banner, summaryWidgetUiModel,
                orderDetailsTabUiModel, orderAgainTab,
                orderDetailsUiMapper.createDetailsModel(orderDetails.getPlacedOrder().getChargeTime(), featureFlags.isEnabled(FeatureFlag.ORDER_EDIT_DELTAS)),
                deliveryLabelMapper.buildDateLabel(orderDetails.getPlacedOrder().getDeliverySlot() != null ? (orderDetails.getPlacedOrder().getDeliverySlot().getTimeWindow()) : null),
                viewState.isQrBottomSheetVisible(), viewState.isSelectSubstitutesBottomSheetVisible(), viewState.getContentBlockUiModel(), viewState.getRequestBottomSheetUiModel(), viewState.getCreateRefundRequestOrderId(), substitutionHeaderMapper.createSubstitutionHeader(), viewState.getSelectSubstitutesUiModel(), viewState.isManageSubstitutionsVisible(), viewState.isInfoDialogVisible());
    }

    /**
     * The order's gift card section lists each card by its key, with its balance below; null when
     * the order has no gift card.
     */
    public static OrderGiftCardsUiModel toOrderGiftCards(GiftCardListUiModel giftCards) {
        // A null input is the only path to a null result; an empty card list gives a model with an
        // empty list.
        if (giftCards == null) {
            return null;
        }
        ArrayList<OrderGiftCardUiModel> items = new ArrayList<>();
        // Each element must be a GiftCardUiItem for the cast to succeed. Cards keep their source
        // order, and each one is reduced to its key and balance.
        for (Object card : giftCards.getCards()) {
            GiftCardUiItem item = (GiftCardUiItem) card;
            items.add(new OrderGiftCardUiModel(item.getKey(), item.getBalance()));
        }
        return new OrderGiftCardsUiModel(items);
    }

    /**
     * The order must report a receipt and ORDER_RECEIPT_PDF must be enabled; the flag is read only
     * when a receipt exists.
     */
    public final boolean shouldShowReceiptPdf(PlacedOrder placedOrder) {
        return placedOrder.getHasReceipt() && featureFlags.isEnabled(FeatureFlag.ORDER_RECEIPT_PDF);
    }

    /**
     * Only a positive count yields text; null, zero and negative counts give null, so the
     * fulfilment card gets no item count. Example: 3 formats itemCountLabel with 3 as its
     * argument.
     */
    public final String formatCount(Integer count) {
        if (count != null && count > 0) {
            return resources.getString(ResourceIds.itemCountLabel, count);
        }
        return (String) null;
    }

    /**
     * Returns true only when SELF_SERVICE_REFUNDS_NATIVE is on and the refund info holds at least
     * one refund request. With the flag off, or with missing refund info or a null or empty list,
     * it returns false. The result is passed to orderDetailsMapper.mapOrder.
     */
    public final boolean hasRefundItems(OrderDetails2 orderDetails) {
        Collection collection;
        if (featureFlags.isEnabled(FeatureFlag.SELF_SERVICE_REFUNDS_NATIVE)) {
            RefundInfo refundInfo = orderDetails.getRefundInfo();
            List refundRequests = refundInfo != null ? refundInfo.getRefundRequests() : null;
            collection = refundRequests;
            if (collection != null && !collection.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
