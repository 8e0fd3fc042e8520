/*
 * Singleton that connects a host fragment to the update-payment challenge dialog. launchChallenge
 * shows the dialog at once in the host's child fragment manager. Results come back through
 * deliverResult, which calls the registered callback or buffers the result. showChallenge
 * registers the callback, clears it when its host is destroyed, and replays any buffered result.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge;

import javax.inject.Inject;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.renmero.mobile.android.core.common.ui.payment.PaymentResult;
import com.renmero.mobile.android.lib.payment.ui.challenge.ChallengeHandler;
import com.renmero.mobile.android.lib.payment.ui.challenge.PaymentChallenge;

import kotlin.jvm.functions.Function1;

@javax.inject.Singleton
public final class UpdatePaymentChallengeController implements ChallengeHandler {
    @Inject
    public UpdatePaymentChallengeController() {
    }

    /**
     * Callback of the host that called showChallenge most recently.
     */
    public Function1 callback;
    public PaymentResult pendingResult;

    @Override
    public void showChallenge(Fragment fragment, Function1 onResult) {
        fragment.getClass();
        onResult.getClass();
        this.callback = onResult;
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                // Drops the callback of a destroyed host, so later results are buffered again.
                if (UpdatePaymentChallengeController.this.callback == onResult) {
                    UpdatePaymentChallengeController.this.callback = null;
                }
            }
        });
        // A result delivered while no host was registered is passed to this new callback once and
        // then cleared.
        PaymentResult paymentResult = this.pendingResult;
        if (paymentResult != null) {
            this.pendingResult = null;
            onResult.invoke(paymentResult);
        }
    }

    @Override
    public void launchChallenge(Fragment fragment, PaymentChallenge paymentChallenge) {
        fragment.getClass();
        paymentChallenge.getClass();
        // Nothing is deferred to resume here: the dialog is shown immediately, with no pending
        // challenge kept.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        childFragmentManager.getClass();
        showDialog(childFragmentManager, paymentChallenge);
    }

    /**
     * Without a callback, a newer result overwrites the buffered one. The callback is cleared when
     * its host is destroyed, so later results are buffered for the next host.
     */
    public final void deliverResult(PaymentResult paymentResult) {
        paymentResult.getClass();
        Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(paymentResult);
        } else {
            this.pendingResult = paymentResult;
        }
    }

    public final void showDialog(FragmentManager fragmentManager, PaymentChallenge paymentChallenge) {
        // Returning when the tag already exists keeps repeated launches from stacking dialogs.
        if (fragmentManager.findFragmentByTag("UpdatePaymentChallengeDialogFragment") != null) {
            return;
        }
        UpdatePaymentChallengeDialogFragment.Companion.newInstance(paymentChallenge).show(fragmentManager, "UpdatePaymentChallengeDialogFragment");
    }
}
