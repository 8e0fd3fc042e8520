/*
 * Opens and closes performance spans through the injected Tracing, for adding a payment method and
 * for adding a card. The start methods pass a report from the matching trace factory to
 * Tracing.startSpan$default. The error methods pass an error report from the same factory to
 * finishSpan.
 */
package com.renmero.mobile.android.feature.wallet.performancemonitoring;

import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

public final class PaymentPerformanceLogger {
    public final Tracing monitor;

    @javax.inject.Inject
    public PaymentPerformanceLogger(Tracing tracing) {
        tracing.getClass();
        this.monitor = tracing;
    }

    public final void startAddPaymentMethodTrace(String paymentProvider) {
        paymentProvider.getClass();
        // Mask 6 marks the second and third arguments as defaulted, so the null and false passed
        // here are replaced by their defaults.
        Tracing.startSpan$default(this.monitor, AddPaymentMethodTraceFactory.INSTANCE.createAddPaymentMethodTrace(paymentProvider), null, false, 6, null);
    }

    /**
     * Each mask bit nulls one argument: 1 the network, 2 the exception, 4 the payment type. For
     * example, mask 5 keeps only the exception.
     */
    public static void logAddPaymentMethodError$default(PaymentPerformanceLogger paymentPerformanceLogger, String str, Throwable th, WalletDetails.Brand paymentType, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            th = null;
        }
        if ((i & 4) != 0) {
            paymentType = null;
        }
        paymentPerformanceLogger.logAddPaymentMethodError(str, th, paymentType);
    }

    public final void logAddPaymentMethodError(String network, Throwable exception, WalletDetails.Brand paymentMethodType) {
        // The brand's enum name becomes the paymentMethodType attribute; a null brand leaves that
        // attribute out.
        this.monitor.finishSpan(AddPaymentMethodTraceFactory.INSTANCE.createAddPaymentMethodError(network, exception, paymentMethodType != null ? paymentMethodType.name() : null));
    }

    public final void startAddCardTrace(String paymentProvider) {
        paymentProvider.getClass();
        // Mask 4 defaults only the third argument. The add-payment-method trace name from
        // getTraceName is therefore really passed as the second argument.
        Tracing.startSpan$default(this.monitor, AddCardTraceFactory.INSTANCE.createAddCardTrace(paymentProvider), AddCardTraceFactory.INSTANCE.getTraceName(), false, 4, null);
    }

    public static void logAddCardErrorWithDefaults$default(PaymentPerformanceLogger paymentPerformanceLogger, String str, Throwable th, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            th = null;
        }
        paymentPerformanceLogger.logAddCardError(str, th);
    }

    public final void logAddCardError(String network, Throwable exception) {
        this.monitor.finishSpan(AddCardTraceFactory.INSTANCE.createAddCardError(network, exception));
    }
}
