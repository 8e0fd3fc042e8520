/*
 * Builds SummaryDataInfo from CheckoutSummaryData plus an optional age model, delivery options,
 * basket items and order items. buildSummaryState first derives the count label and the updated
 * age model, feeds both into CheckoutDeliveryStateMapper, and reuses them in the result, so the
 * delivery state, the fulfilment card and the top-level fields share the same values. The
 * remaining fields come from the domain mapper, the summary widget builder, the payment-check,
 * slot and gift-card mappers, and values copied straight from the summary. A feature flag decides
 * whether order-edit deltas are enabled for the summary widget.
 */
package com.renmero.mobile.android.feature.checkout.model;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.TaxDetails;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.ui.deliveryinfo.AgeConfirmationUiModel;
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel;
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState;
import com.renmero.mobile.android.core.util.PriceFormatter;
import com.renmero.mobile.android.feature.checkout.domain.model.DiscountCardState;
import com.renmero.mobile.android.feature.checkout.summary.domain.mapper.PaymentCheckInfoMapper;
import com.renmero.mobile.android.feature.checkout.summary.domain.model.ElectronicProductCollectionInfo;
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.SummaryDataInfo;
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardsSectionUiModel;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal;
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;
import com.renmero.mobile.android.lib.summarywidget.usecase.CheckoutSummaryBuilder;
import com.renmero.mobile.core.basket.domain.model.BasketItems;

import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class CheckoutSummaryStateMapper {

    public final IsFeatureEnabledUseCase featureFlags;
    public final CheckoutSummaryBuilder summaryWidgetUseCase;
    public final PaymentCheckInfoMapper summaryMapper;
    public final CheckoutDeliveryInfoMapper deliveryInfoMapper;
    public final CheckoutDomainMapper checkoutDataMapper;
    public final CheckoutGiftCardMapper stateMapper;
    public final CheckoutDeliveryStateMapper slotStateMapper;
    public final Resources resources;
    public final PriceFormatter timeUtils;

    @Inject
    public CheckoutSummaryStateMapper(IsFeatureEnabledUseCase isFeatureEnabled, CheckoutSummaryBuilder checkoutSummaryBuilder, PaymentCheckInfoMapper electronicProductCollectionMapper, CheckoutDeliveryInfoMapper checkoutDeliveryInfoMapper, CheckoutDomainMapper checkoutDataMapper, CheckoutGiftCardMapper checkoutGiftCardMapper, CheckoutDeliveryStateMapper checkoutSlotStateMapper, Resources resources, PriceFormatter timeUtils) {
        this.featureFlags = isFeatureEnabled;
        this.summaryWidgetUseCase = checkoutSummaryBuilder;
        this.summaryMapper = electronicProductCollectionMapper;
        this.deliveryInfoMapper = checkoutDeliveryInfoMapper;
        this.checkoutDataMapper = checkoutDataMapper;
        this.stateMapper = checkoutGiftCardMapper;
        this.slotStateMapper = checkoutSlotStateMapper;
        this.resources = resources;
        this.timeUtils = timeUtils;
    }

    public static SummaryDataInfo buildSummaryStateDefault(
            CheckoutSummaryStateMapper checkoutSummaryStateMapper,
            CheckoutSummaryData checkoutSummaryData,
            AgeConfirmationUiModel ageConfirmationUiModel,
            DeliveryOptions deliveryOptions,
            BasketItems basketItems,
            OrderItemsUiModel orderItemsUiModel,
            int i,
            Object obj) {

        // Each set mask bit replaces one optional argument with null: bit 2 the age model, 4 the
        // delivery options, 8 the basket items and 16 the order items. Bit 1 is not checked, so
        // the summary data is always passed, and obj is ignored. For example, i = 6 nulls the age
        // model and the delivery options but keeps the basket and order items.
        if ((i & 2) != 0)
            ageConfirmationUiModel = null;
        if ((i & 4) != 0)
            deliveryOptions = null;
        if ((i & 8) != 0)
            basketItems = null;
        if ((i & 16) != 0)
            orderItemsUiModel = null;
        return checkoutSummaryStateMapper.buildSummaryState(
                checkoutSummaryData,
                ageConfirmationUiModel,
                deliveryOptions,
                basketItems,
                orderItemsUiModel
        );
    }

    public final String getPlaceholderText(boolean isEditEligible) {
        // Edit-eligible checkouts get no placeholder, and all others get the placeholder_text
        // resource.
        if (isEditEligible)
            return null;
        return resources.getString(ResourceIds.placeholder_text);
    }

    /**
     * Falls back to CollectionsKt.emptyList() when either the summary or its restriction list is null.
     */
    public final List getItemsOrEmpty(CheckoutSummaryData.PaymentCheckoutSummary paymentCheckoutSummary) {
        if (paymentCheckoutSummary != null) {
            List restrictions = paymentCheckoutSummary.getCheckoutRestrictions();
            if (restrictions != null) {
                return restrictions;
            }
        }
        return CollectionsKt.emptyList();
    }

    public final SummaryDataInfo buildSummaryState(
            CheckoutSummaryData checkoutSummaryData,
            AgeConfirmationUiModel ageConfirmationUiModel,
            DeliveryOptions deliveryOptions,
            BasketItems basketItems,
            OrderItemsUiModel orderItemsUiModel) {
        FulfilmentCardState fulfillmentCard;
        SummaryWidgetContent summaryWidgetContent;
        DiscountCardState discountCardState;
        DeliveryInfoUiModel deliveryInfo;
        // Computed first because the same label goes into the delivery state and into the result.
        String countLabel = deliveryInfoMapper.getCountLabel(checkoutSummaryData);
        // Null when no age restriction applies or the count is 0 or less. That null then clears
        // the age model in the fulfilment card and in the result.
        AgeConfirmationUiModel updateDeliveryInfo = deliveryInfoMapper
                .updateDeliveryInfo(ageConfirmationUiModel, checkoutSummaryData);
        CheckoutDeliveryStateMapper.DeliveryState deliveryState = slotStateMapper.buildDeliveryState(
                checkoutSummaryData,
                deliveryOptions,
                countLabel,
                updateDeliveryInfo
        );

        // basketItems may be null when the default wrapper omitted it, and it is passed on as is.
        discountCardState = checkoutDataMapper.buildCheckoutModel(checkoutSummaryData, basketItems);
        deliveryInfo = deliveryState.getDeliveryInfo();

        // A null card from the delivery state stays null. Otherwise the copy makes the card hold
        // the same age model object that is stored in the result.
        FulfilmentCardState fulfilmentCardState = deliveryState.getFulfillmentState();
        // Every field is kept except the fifth, the updated age model.
        if (fulfilmentCardState != null) {
            fulfillmentCard = fulfilmentCardState.copy(
                    fulfilmentCardState.getHeader(),
                    fulfilmentCardState.getDeliveryInfo(),
                    fulfilmentCardState.getChangeDeliveryButtonLabel(),
                    fulfilmentCardState.getAgeVerificationAlert(),
                    updateDeliveryInfo,
                    fulfilmentCardState.getAlert(),
                    fulfilmentCardState.getShowAlertIcon(),
                    fulfilmentCardState.isExpanded()
            );
        } else {
            fulfillmentCard = null;
        }

        DropdownInputViewState deliveryAssets = deliveryState.getDeliveryAssets();
        TaxDetails taxDetails = getBasketSummary(checkoutSummaryData);
        // Only the fourth argument varies, taken from the ORDER_EDIT_DELTAS flag; the others are
        // fixed literals passed with mask 6.
        summaryWidgetContent = CheckoutSummaryBuilder.buildCheckout$default(
                summaryWidgetUseCase,
                checkoutSummaryData,
                false,
                false,
                isOrderEditDeltasEnabled(),
                true,
                6,
                null
        );

        // The correlation and cart ids are copied unchanged from the summary.
        String correlationId = checkoutSummaryData.getCheckoutCorrelationId();
        String cartId = checkoutSummaryData.getCartId();
        ElectronicProductCollectionInfo electronicProductCollectionInfo =
                summaryMapper.mapPaymentCheckInfo(checkoutSummaryData.getElectronicProductCollection());
        // The placeholder depends on the checkout's edit eligibility, not on isOrderEdit, which is
        // stored separately as isEditing.
        String placeholderText = getPlaceholderText(checkoutSummaryData.getCheckout().isEditEligible());
        // Slot state uses the same, possibly null, deliveryOptions as the delivery state.
        DeliveryOptionsModal deliveryOptionsModal = slotStateMapper
                .buildSlotState(checkoutSummaryData, deliveryOptions);
        boolean isEditing = checkoutSummaryData.isOrderEdit();
        // Null in verify mode, and otherwise the age-restriction count.
        Integer visibleItemCount = deliveryInfoMapper.getVisibleItemCount(checkoutSummaryData);
        // Never null, because getItemsOrEmpty falls back to an empty list.
        List paymentCheckRestrictions = getItemsOrEmpty(checkoutSummaryData.getPaymentCheckoutSummary());

        GiftCardsSectionUiModel giftCardsDetails = stateMapper.mapGiftCards(checkoutSummaryData);
        // Argument order must match the SummaryDataInfo constructor. countLabel and
        // updateDeliveryInfo appear here as well as inside the delivery and fulfilment state.
        return new SummaryDataInfo(
                discountCardState,
                deliveryInfo,
                fulfillmentCard,
                deliveryAssets,
                deliveryOptionsModal,
                countLabel,
                updateDeliveryInfo,
                taxDetails,
                summaryWidgetContent,
                correlationId,
                cartId,
                orderItemsUiModel,
                electronicProductCollectionInfo,
                placeholderText,
                isEditing,
                visibleItemCount,
                paymentCheckRestrictions,
                checkoutSummaryData.getShippingGroupType(),
                checkoutSummaryData.getShippingGroupDisplayName(),
                checkoutSummaryData.getCheckout(),
                giftCardsDetails
        );
    }

    public final TaxDetails getBasketSummary(CheckoutSummaryData checkoutSummaryData) {
        // getTaxes must be non-null, and an empty list gives null. For example, one tax entry
        // yields TaxDetails with the subtotal, the tax-excluded label for false, and that list.
        if (!checkoutSummaryData.getTaxes().isEmpty()) {
            return new TaxDetails(
                    checkoutSummaryData.getTotals().getSubTotal(),
                    timeUtils.taxExcludedLabel(false),
                    (List) checkoutSummaryData.getTaxes()
            );
        }
        return null;
    }

    public final boolean isOrderEditDeltasEnabled() {
        // Queried through the injected use case each time buildSummaryState runs.
        return featureFlags.isEnabled(FeatureFlag.ORDER_EDIT_DELTAS);
    }
}
