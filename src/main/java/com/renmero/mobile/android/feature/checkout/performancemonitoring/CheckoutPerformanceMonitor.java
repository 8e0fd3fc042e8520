/*
 * Implements the payment performance monitor on top of Tracing. Each track call opens or closes a
 * span whose report comes from PaymentProcessedMetrics or ThreeDsPerformanceTracker. A processed
 * or 3DS span is started by trackPaymentProcessed or trackThreeDsPayment. It is closed with an
 * error report by the matching failure method, which builds a report under the same metrics
 * object. The payment mode attached to started spans is recomputed from four feature flags on
 * every call.
 */
package com.renmero.mobile.android.feature.checkout.performancemonitoring;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.checkout.performancemonitoring.mapper.PaymentPerformanceTypeMapper;
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentPerformanceMonitor;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutPerformanceMonitor implements PaymentPerformanceMonitor {
    public final Tracing tracing;
    public final IsFeatureEnabledUseCase isFeatureEnabledUseCase;
    public final PaymentPerformanceTypeMapper paymentTypeMapper;

    public CheckoutPerformanceMonitor(final Tracing tracker, final IsFeatureEnabledUseCase isFeatureEnabledUseCase, final PaymentPerformanceTypeMapper paymentTypeMapper) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        Intrinsics.checkNotNullParameter(isFeatureEnabledUseCase, "isFeatureEnabledUseCase");
        Intrinsics.checkNotNullParameter(paymentTypeMapper, "paymentTypeMapper");
        this.tracing = tracker;
        this.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
        this.paymentTypeMapper = paymentTypeMapper;
    }

    /**
     * The flags are read at call time, not cached, so a flag change shows up in the next span.
     * YOUR_WALLET is negated before mapping, so the mapper's first input is true when that flag is
     * off.
     */
    public final PaymentMode paymentMode() {
        return this.paymentTypeMapper.mapPerformanceType(!this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.YOUR_WALLET), this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.NATIVE_PAYMENTS), this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.PAYMENT_SELECTOR), this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.FETCH_PAYMENT_SELECTOR_DATA));
    }

    @Override // com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentPerformanceMonitor
    public void trackPaymentProcessed(final PaymentPerformanceMonitor.PaymentInformation paymentInformation, final PaymentPerformanceMonitor.PaymentFlow paymentMethodVariant) {
        Intrinsics.checkNotNullParameter(paymentInformation, "paymentInformation");
        Intrinsics.checkNotNullParameter(paymentMethodVariant, "paymentMethodVariant");
        // The mask 6 leaves the parent and the final flag of startSpan to their defaults, so this
        // span is started with no explicit parent.
        Tracing.startSpan$default(this.tracing, PaymentProcessedMetrics.INSTANCE.createProcessedMetric(this.paymentMode(), paymentInformation.getGroup(), paymentMethodVariant), null, false, 6, null);
    }

    @Override // com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentPerformanceMonitor
    public void trackThreeDsPayment(final PaymentPerformanceMonitor.PaymentInformation paymentInformation, final PaymentPerformanceMonitor.PaymentFlow paymentMethodVariant) {
        Intrinsics.checkNotNullParameter(paymentInformation, "paymentInformation");
        Intrinsics.checkNotNullParameter(paymentMethodVariant, "paymentMethodVariant");
        final Tracing tracing = this.tracing;
        final ThreeDsPerformanceTracker threeDsTracker = ThreeDsPerformanceTracker.INSTANCE;
        // The mask 4 defaults only the final flag. The parent given by
        // ThreeDsPerformanceTracker.currentGroup() is kept, unlike in trackPaymentProcessed.
        Tracing.startSpan$default(tracing, threeDsTracker.paymentMetric(this.paymentMode(), paymentInformation.getGroup(), paymentMethodVariant), threeDsTracker.currentGroup(), false, 4, null);
    }

    @Override // com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentPerformanceMonitor
    public void trackThreeDsFailure(final String errorMessage, final Throwable errorCause) {
        // The span is finished with the error report from ThreeDsPerformanceTracker. The message
        // and cause may be null and are not checked here.
        this.tracing.finishSpan(ThreeDsPerformanceTracker.INSTANCE.errorMetric(errorMessage, errorCause));
    }

    @Override // com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentPerformanceMonitor
    public void trackPaymentProcessedFailure(final String errorMessage, final Throwable errorCause) {
        // The failure report carries the same payment-processed event name as the report started
        // in trackPaymentProcessed, with error attributes attached.
        this.tracing.finishSpan(PaymentProcessedMetrics.INSTANCE.createFailureMetric(errorMessage, errorCause));
    }
}
