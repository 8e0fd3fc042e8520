/*
 * Tracks checkout performance spans on top of Tracing. The events covered are summary rendering,
 * payment group selection, loyalty removal, a legacy voucher event and basket idle. Each event has
 * a start method that opens a span and a failure method that finishes it with an error report from
 * the same metrics object. The static $default helpers let callers omit trailing arguments.
 * Payment mode and several feature flags are read at call time and attached to the summary span.
 */
package com.renmero.mobile.android.feature.checkout.performancemonitoring;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutResultType;
import com.renmero.mobile.android.feature.checkout.performancemonitoring.mapper.PaymentPerformanceTypeMapper;
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Inject;

public final class CheckoutPerformanceTracker {
    public final Tracing tracing;
    public final IsFeatureEnabledUseCase isFeatureEnabledUseCase;
    public final PaymentPerformanceTypeMapper paymentTypeMapper;

    @Inject
    public CheckoutPerformanceTracker(final Tracing tracker, final IsFeatureEnabledUseCase isFeatureEnabledUseCase, final PaymentPerformanceTypeMapper paymentTypeMapper) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        Intrinsics.checkNotNullParameter(isFeatureEnabledUseCase, "isFeatureEnabledUseCase");
        Intrinsics.checkNotNullParameter(paymentTypeMapper, "paymentTypeMapper");
        this.tracing = tracker;
        this.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
        this.paymentTypeMapper = paymentTypeMapper;
    }

    /**
     * In each $default helper, bit 1 of mask drops the first argument and bit 2 the second,
     * replacing them with null. For example, mask 3 calls trackPaymentGroupFailure(null, null).
     * The marker argument is ignored.
     */
    public static void trackPaymentGroupFailure$default(final CheckoutPerformanceTracker tracker, final String errorMessage, final Throwable errorCause, final int mask, final Object marker) {
        tracker.trackPaymentGroupFailure((mask & 1) != 0 ? null : errorMessage, (mask & 2) != 0 ? null : errorCause);
    }

    public static void trackSummaryFailure$default(final CheckoutPerformanceTracker tracker, final String errorMessage, final Throwable errorCause, final int mask, final Object marker) {
        tracker.trackSummaryFailure((mask & 1) != 0 ? null : errorMessage, (mask & 2) != 0 ? null : errorCause);
    }

    public static void trackLoyaltyFailure$default(final CheckoutPerformanceTracker tracker, final String errorMessage, final Throwable errorCause, final int mask, final Object marker) {
        tracker.trackLoyaltyFailure((mask & 1) != 0 ? null : errorMessage, (mask & 2) != 0 ? null : errorCause);
    }

    public static void trackLegacyFailure$default(final CheckoutPerformanceTracker tracker, final String errorMessage, final Throwable errorCause, final int mask, final Object marker) {
        tracker.trackLegacyFailure((mask & 1) != 0 ? null : errorMessage, (mask & 2) != 0 ? null : errorCause);
    }

    /**
     * This helper uses three bits: 1 for checkoutResult, 2 for errorMessage and 4 for errorCause.
     * Mask 5 therefore keeps only errorMessage.
     */
    public static void trackBasketIdleFailure$default(final CheckoutPerformanceTracker tracker, final CheckoutResultType checkoutResult, final String errorMessage, final Throwable errorCause, final int mask, final Object marker) {
        tracker.trackBasketIdleFailure((mask & 1) != 0 ? null : checkoutResult, (mask & 2) != 0 ? null : errorMessage, (mask & 4) != 0 ? null : errorCause);
    }

    /**
     * The same four-flag computation as CheckoutPerformanceMonitor.paymentMode. YOUR_WALLET is
     * negated before mapping, and all flags are read on every call.
     */
    public final PaymentMode paymentMode() {
        return this.paymentTypeMapper.mapPerformanceType(!this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.YOUR_WALLET), this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.NATIVE_PAYMENTS), this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.PAYMENT_SELECTOR), this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.FETCH_PAYMENT_SELECTOR_DATA));
    }

    public final void trackPaymentGroupFailure(final String errorMessage, final Throwable errorCause) {
        this.tracing.finishSpan(PaymentGroupSelectedMetrics.INSTANCE.createFailureMetric(errorMessage, errorCause));
    }

    public final void trackPaymentGroupSelected(final boolean fromUser, final PaymentMethodGroupType group, final String paymentIdentifier) {
        Intrinsics.checkNotNullParameter(group, "group");
        // paymentIdentifier may be null. PaymentGroupSelectedMetrics then records it as the text
        // "null".
        Tracing.startSpan$default(this.tracing, PaymentGroupSelectedMetrics.INSTANCE.createSelectedMetric(fromUser, group, paymentIdentifier), null, false, 6, null);
    }

    public final void trackSummaryFailure(final String errorMessage, final Throwable errorCause) {
        this.tracing.finishSpan(SummaryRenderedMetrics.INSTANCE.createFailureMetric(errorMessage, errorCause));
    }

    public final void trackSummaryRendered(final CheckoutSummaryParams.PreviousNavigationStep previousNavigationStep) {
        // Called by SummaryNavigator for non-contact-details summaries. Five flag reads happen per
        // call: four for the payment mode and three more for extended terms, billing management
        // and order items.
        Tracing.startSpan$default(this.tracing, SummaryRenderedMetrics.INSTANCE.createRenderedMetric(paymentMode(), this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.EXTENDED_TERMS_AND_CONDITIONS), this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.BILLING_MANAGEMENT), this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.ORDER_ITEMS), previousNavigationStep), null, false, 6, null);
    }

    public final void trackLoyaltyFailure(final String errorMessage, final Throwable errorCause) {
        // Finishes the span opened by trackLoyaltyRemove, because both reports use
        // LoyaltyRemoveMetrics' single event name.
        this.tracing.finishSpan(LoyaltyRemoveMetrics.INSTANCE.createFailureMetric(errorMessage, errorCause));
    }

    public final void trackLoyaltyRemove() {
        Tracing.startSpan$default(this.tracing, LoyaltyRemoveMetrics.INSTANCE.createMetric(), null, false, 6, null);
    }

    public final void trackLegacyFailure(final String errorMessage, final Throwable errorCause) {
        this.tracing.finishSpan(VoucherRemovePerformanceTracker.INSTANCE.errorMetric(errorMessage, errorCause));
    }

    public final void trackLegacyEvent() {
        // The start and error reports for the legacy event both come from
        // VoucherRemovePerformanceTracker.
        Tracing.startSpan$default(this.tracing, VoucherRemovePerformanceTracker.INSTANCE.startMetric(), null, false, 6, null);
    }

    public final void trackBasketIdleFailure(final CheckoutResultType checkoutResult, final String errorMessage, final Throwable errorCause) {
        // checkoutResult may be null. It is then recorded as "null" under the basketIdle
        // attribute.
        this.tracing.finishSpan(BasketIdleMetrics.INSTANCE.createFailureMetric(checkoutResult, errorMessage, errorCause));
    }

    public final void trackBasketIdle() {
        final Tracing tracing = this.tracing;
        final BasketIdleMetrics basketIdleMetrics = BasketIdleMetrics.INSTANCE;
        // The mask 4 keeps the parent name, which is the summary-rendered event name. The
        // basket-idle span is therefore started under that parent, while the other start methods
        // pass no parent.
        Tracing.startSpan$default(tracing, basketIdleMetrics.createMetric(), basketIdleMetrics.getParentEventName(), false, 4, null);
    }
}
