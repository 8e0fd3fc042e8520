/*
 * Contract for a payment provider screen. launchPayment starts a payment from a FragmentActivity
 * using the given params and an optional finish callback. observeResult and observeState hand each
 * ProviderResult to a callback, bound to an activity or to a fragment respectively. The static
 * helper lets callers leave out onFinished.
 */
package com.renmero.mobile.android.lib.paymentprovider.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.lib.paymentprovider.ui.model.BraintreeParams;
import com.renmero.mobile.android.lib.paymentprovider.ui.model.ProviderResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public interface PaymentProviderView {

    // Applies the default value of onFinished when its bit is set in the mask.
    static void launchPayment$default(PaymentProviderView view, FragmentActivity fragment, BraintreeParams payment,
            Function0 onFinished, int mask, Object handler) {
        // Only a null handler is served; with it, mask 4 passes null for onFinished while mask 0
        // keeps the caller's callback.
        if (handler == null) {
            view.launchPayment(fragment, payment, (mask & 4) != 0 ? null : onFinished);
            return;
        }
        // Any non-null handler ends in this exception, and launchPayment is not called.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launch");
    }

    void launchPayment(FragmentActivity fragment, BraintreeParams payment, Function0<Unit> onFinished);

    void observeResult(FragmentActivity fragment, Function1<? super ProviderResult, Unit> callback);

    void observeState(Fragment fragmentManager, Function1<? super ProviderResult, Unit> callback);
}
