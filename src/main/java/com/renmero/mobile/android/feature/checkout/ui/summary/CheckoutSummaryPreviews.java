/*
 * Builds one fixed checkout-summary success state for previews from lazily created parts. Each
 * getter casts the value of its Kotlin lazy delegate, so a part is built on first access and the
 * same instance is returned after that. getViewState pulls in getOrderState, getSummaryModel and
 * getPaymentConfig. getOrderState in turn pulls in the discount-card state, the delivery details,
 * the slot details and the total widget. The field names do not match the types they hold:
 * emptyDeliverySection holds a LoyaltyState, priceSection a VouchersState and basketSection a
 * PaymentChecksState.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.common.domain.model.checkout.ChecksUsedInOrder;
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentChecks;
import com.renmero.mobile.android.core.common.domain.model.checkout.UserOwnedChecks;
import com.renmero.mobile.android.core.common.domain.model.checkout.SimplifiedPaymentChecks;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.feature.checkout.domain.model.DiscountCardState;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksPayment;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUIVariant;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.UnifiedPaymentState;
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryState;
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.SummaryDataInfo;
import com.renmero.mobile.android.lib.checkout.domain.model.TermsAcceptance;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryDetailsUiModel;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoState;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel;
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState;
import com.renmero.mobile.android.lib.slot.ui.model.HeaderState;
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import org.joda.money.Money;

public abstract class CheckoutSummaryPreviews {
    /**
     * The order of these declarations does not matter, because each initializer runs only on its
     * first getValue, and by then any delegates it reads are already assigned.
     */
    public static final Lazy emptyDeliverySection$delegate = LazyKt.lazy(CheckoutSummaryPreviews::emptyDeliverySection_delegate$lambda$9);
    public static final Lazy priceSection$delegate = LazyKt.lazy(CheckoutSummaryPreviews::priceSection_delegate$lambda$10);
    public static final Lazy basketSection$delegate = LazyKt.lazy(CheckoutSummaryPreviews::basketSection_delegate$lambda$11);
    public static final Lazy checkoutSummary$delegate = LazyKt.lazy(CheckoutSummaryPreviews::checkoutSummary_delegate$lambda$3);
    public static final Lazy deliveryDetails$delegate = LazyKt.lazy(CheckoutSummaryPreviews::deliveryDetails_delegate$lambda$2);
    public static final Lazy slotDetails$delegate = LazyKt.lazy(CheckoutSummaryPreviews::slotDetails_delegate$lambda$4);
    public static final Lazy totalWidget$delegate = LazyKt.lazy(CheckoutSummaryPreviews::totalWidget_delegate$lambda$6);
    public static final Lazy orderState$delegate = LazyKt.lazy(CheckoutSummaryPreviews::orderState_delegate$lambda$5);
    public static final Lazy summaryModel$delegate = LazyKt.lazy(CheckoutSummaryPreviews::summaryModel_delegate$lambda$8);
    public static final Lazy paymentConfig$delegate = LazyKt.lazy(CheckoutSummaryPreviews::paymentConfig_delegate$lambda$7);
    public static final Lazy viewState$delegate = LazyKt.lazy(CheckoutSummaryPreviews::viewState_delegate$lambda$1);

    /**
     * The three sections go in a fixed order: the loyalty state (via getEmptyDeliverySection), the
     * vouchers state (via getPriceSection), then the payment-checks state (via getBasketSection).
     * They are followed by an empty list and null.
     */
    public static DiscountCardState checkoutSummary_delegate$lambda$3() {
        return new DiscountCardState(getEmptyDeliverySection(), getPriceSection(), getBasketSection(), CollectionsKt.emptyList(), null);
    }

    public static DeliveryInfoUiModel deliveryDetails_delegate$lambda$2() {
        // The same time range is given twice. One form uses a dash and no-break spaces; the other
        // spells out "to".
        PrefixedCharSequence prefixedCharSequence = new PrefixedCharSequence("13:49\u00a0\u2014\u00a013:49 Thu\u00a006/06", "13:49\u00a0to\u00a013:49 Thu\u00a006/06");
        return new DeliveryInfoUiModel("Delivery title", "Bexhill, London Rd - Aldi Foodstore Ltd, 57-59 London Road, Bexhill-on-Sea, TN39 3JY, United Kingdom", null, prefixedCharSequence, "Edit delivery instructions", null, "Additional info", null, null, null, false, 1412, null);
    }

    public static DiscountCardState.LoyaltyState emptyDeliverySection_delegate$lambda$9() {
        return new DiscountCardState.LoyaltyState(true, null, false, null);
    }

    public static FulfilmentCardState slotDetails_delegate$lambda$4() {
        // The title, time range and address repeat those in deliveryDetails, so the two delivery
        // models show matching data.
        return new FulfilmentCardState(new HeaderState("Delivery title", null), new DeliveryInfoState("13:49\u00a0\u2014\u00a013:49 Thu\u00a006/06", "13:49 to 13:49 Thu 06/06", "Bexhill, London Rd - Aldi Foodstore Ltd, 57-59 London Road, Bexhill-on-Sea, TN39 3JY, United Kingdom", new DeliveryDetailsUiModel(null, null, null, null, null, null, 40, null), null, null, null, 64, null), "Edit delivery instructions", null, null, null, false, false, 240, null);
    }

    public static UnifiedPaymentState summaryModel_delegate$lambda$8() {
        // Loyalty payment is off, the payment checks use
        // SimplifiedPaymentChecks.Companion.empty(), and the internal selector gets three empty
        // lists, a blank string and true.
        return new UnifiedPaymentState(null, null, null, new CheckoutSummaryData.LoyaltyPayment(false, null, null, null, null, null, null, null, false, false, 512, null), new PaymentChecksPayment(false, SimplifiedPaymentChecks.Companion.empty(), CollectionsKt.emptyList()), new PaymentUIVariant.InternalSelectorUI(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), "", true), null, false, false, 256, null);
    }

    public static TermsAcceptance.Single paymentConfig_delegate$lambda$7() {
        return new TermsAcceptance.Single(true, true, "shop.example", false);
    }

    public static CheckoutSummaryState.SuccessState viewState_delegate$lambda$1() {
        // Calling this first triggers the whole chain of lazy fixtures it depends on.
        return new CheckoutSummaryState.SuccessState(getOrderState(), getSummaryModel(), getPaymentConfig(), null, null, null, false, null, null, null, false, null, 3824, null);
    }

    public static SummaryWidgetContent totalWidget_delegate$lambda$6() {
        // Only the basket total, ten pounds, is filled in; every other widget field is null or
        // false.
        return new SummaryWidgetContent(new BasketTotalPrice("\u00a310", null, null, null, 12, null), null, null, null, null, false, false, null, null, null, null, null, null, 8190, null);
    }

    public static SummaryDataInfo orderState_delegate$lambda$5() {
        // Fixed identifiers ("order-id", "cart-id") and the group key "grocery" with its label
        // "Grocery" go into the order state. The remaining slots are null or false.
        return new SummaryDataInfo(getCheckoutSummary(), getDeliveryDetails(), getSlotDetails(), null, null, null, null, null, getTotalWidget(), "order-id", "cart-id", null, null, null, false, null, null, "grocery", "Grocery", null, null, 1114112, null);
    }

    public static DiscountCardState.PaymentChecksState basketSection_delegate$lambda$11() {
        // Money.of with a double must fit the currency's scale; 50.0 fits GBP's two decimal
        // places, so this amount is accepted.
        UserOwnedChecks userOwnedChecks = new UserOwnedChecks(Objects.requireNonNull(Money.of(org.joda.money.CurrencyUnit.GBP, 50.0d)), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        return new DiscountCardState.PaymentChecksState(false, new PaymentChecks(userOwnedChecks, new ChecksUsedInOrder(CollectionsKt.emptyList(), CollectionsKt.emptyList())), CollectionsKt.emptyList());
    }

    public static DiscountCardState.VouchersState priceSection_delegate$lambda$10() {
        return new DiscountCardState.VouchersState(false, CollectionsKt.emptyList(), false, 4, null);
    }

    /**
     * Every getter below reads its delegate the same way, so repeated calls share one object
     * across all previews.
     */
    public static final CheckoutSummaryState.SuccessState getViewState() {
        return (CheckoutSummaryState.SuccessState) viewState$delegate.getValue();
    }

    public static final DeliveryInfoUiModel getDeliveryDetails() {
        return (DeliveryInfoUiModel) deliveryDetails$delegate.getValue();
    }

    public static final DiscountCardState getCheckoutSummary() {
        return (DiscountCardState) checkoutSummary$delegate.getValue();
    }

    public static final FulfilmentCardState getSlotDetails() {
        return (FulfilmentCardState) slotDetails$delegate.getValue();
    }

    public static final DiscountCardState.LoyaltyState getEmptyDeliverySection() {
        return (DiscountCardState.LoyaltyState) emptyDeliverySection$delegate.getValue();
    }

    public static final DiscountCardState.PaymentChecksState getBasketSection() {
        return (DiscountCardState.PaymentChecksState) basketSection$delegate.getValue();
    }

    public static final SummaryDataInfo getOrderState() {
        return (SummaryDataInfo) orderState$delegate.getValue();
    }

    public static final SummaryWidgetContent getTotalWidget() {
        return (SummaryWidgetContent) totalWidget$delegate.getValue();
    }

    public static final TermsAcceptance.Single getPaymentConfig() {
        return (TermsAcceptance.Single) paymentConfig$delegate.getValue();
    }

    public static final UnifiedPaymentState getSummaryModel() {
        return (UnifiedPaymentState) summaryModel$delegate.getValue();
    }

    public static final DiscountCardState.VouchersState getPriceSection() {
        return (DiscountCardState.VouchersState) priceSection$delegate.getValue();
    }
}
