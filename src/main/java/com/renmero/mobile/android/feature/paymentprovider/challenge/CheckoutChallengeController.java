/*
 * Keeps one pending payment challenge and one result callback in a singleton, so both outlive the
 * fragment that hosts them. showError stores a challenge and watches the fragment's lifecycle,
 * then shows the dialog through the child fragment manager on the next resume. showChallenge
 * registers the result callback, replays any buffered result and ties a stored challenge to the
 * new host. deliverResult passes a result to the current callback, or buffers it until
 * setResultCallback runs. A callback is dropped when its host is destroyed, and a stored challenge
 * is dropped on destroy unless the activity is changing configurations.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge;

import javax.inject.Inject;
import android.app.Activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.renmero.mobile.android.core.common.ui.payment.PaymentResult;
import com.renmero.mobile.android.lib.checkout.ui.challenge.ChallengeNavigator;
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@javax.inject.Singleton
public final class CheckoutChallengeController implements ChallengeNavigator {
    @Inject
    public CheckoutChallengeController() {
    }

    /**
     * Challenge waiting to be shown. showError sets it; it is cleared when it is shown on resume,
     * or when its host is destroyed outside a configuration change.
     */
    public PaymentChallenge pendingChallenge;
    /**
     * Holds only the latest undelivered result, so a second deliverResult with no callback
     * overwrites the first.
     */
    public PaymentResult pendingResult;
    public Function1 resultCallback;

    /**
     * Calling getClass on the result throws NullPointerException if the fragment returns no child
     * manager.
     */
    public static FragmentManager getChildFragmentManagerOf(Fragment fragment) {
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        childFragmentManager.getClass();
        return childFragmentManager;
    }

    /**
     * Returns false for a detached fragment, so destroying a detached host counts as a real
     * destroy and clears the pending challenge.
     */
    public static boolean isActivityChangingConfigurations(Fragment fragment) {
        Activity activity = fragment.getActivity();
        return activity != null && activity.isChangingConfigurations();
    }

    @Override
    public void showChallenge(Fragment fragment, Function1 onResult) {
        fragment.getClass();
        onResult.getClass();
        // The callback is set before the destroy observer is added, so a buffered result is
        // replayed synchronously inside this call.
        setResultCallback(onResult);
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                // Drops the callback of a destroyed host, so later results are buffered again.
                if (CheckoutChallengeController.this.resultCallback == onResult) {
                    CheckoutChallengeController.this.resultCallback = null;
                }
            }
        });
        // A challenge stored by an earlier host, for example one kept across a rotation, is
        // observed again on this new host and shown when it resumes.
        PaymentChallenge paymentChallenge = this.pendingChallenge;
        if (paymentChallenge != null) {
            observeChallengeLifecycle(fragment, paymentChallenge);
        }
    }

    @Override
    public void showError(Fragment fragment, PaymentChallenge paymentChallenge) {
        fragment.getClass();
        paymentChallenge.getClass();
        // The challenge is stored before observing because the resume observer shows the dialog
        // only while pendingChallenge is still this exact instance. If the fragment is already
        // resumed, the lifecycle registry brings the new observer up to that state at once, so the
        // dialog shows immediately.
        this.pendingChallenge = paymentChallenge;
        observeChallengeLifecycle(fragment, paymentChallenge);
    }

    public final void deliverResult(PaymentResult paymentResult) {
        paymentResult.getClass();
        Function1 callback = this.resultCallback;
        if (callback != null) {
            callback.invoke(paymentResult);
        } else {
            this.pendingResult = paymentResult;
        }
    }

    /**
     * The buffer is cleared before the callback runs, so a buffered result reaches a callback only
     * once.
     */
    public final void setResultCallback(Function1 callback) {
        this.resultCallback = callback;
        PaymentResult paymentResult = this.pendingResult;
        if (paymentResult != null) {
            this.pendingResult = null;
            callback.invoke(paymentResult);
        }
    }

    /**
     * The tag check keeps a second dialog from being added when an earlier one with the same tag
     * is still in this manager, for example when resume fires again.
     */
    public final void showDialog(FragmentManager fragmentManager, PaymentChallenge paymentChallenge) {
        if (fragmentManager.findFragmentByTag("CheckoutChallengeDialogFragment") != null) {
            return;
        }
        CheckoutChallengeDialogFragment.Companion.newInstance(paymentChallenge).show(fragmentManager, "CheckoutChallengeDialogFragment");
    }

    public final void observeChallengeLifecycle(Fragment fragment, PaymentChallenge paymentChallenge) {
        registerLifecycleObserver(fragment, paymentChallenge, () -> isActivityChangingConfigurations(fragment), () -> getChildFragmentManagerOf(fragment));
    }

    /**
     * The two suppliers run only when destroy or resume fires, so the activity state and the child
     * manager are read at that moment rather than at registration.
     */
    public final void registerLifecycleObserver(LifecycleOwner lifecycleOwner, final PaymentChallenge paymentChallenge, final Function0 isChangingConfigurations, final Function0 fragmentManagerProvider) {
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                owner.getClass();
                // a pending challenge survives only a configuration change
                if (((Boolean) isChangingConfigurations.invoke()).booleanValue() || CheckoutChallengeController.this.pendingChallenge != paymentChallenge) {
                    return;
                }
                // Because of the identity check, a newer challenge stored by a later showError is
                // not cleared by an older observer.
                CheckoutChallengeController.this.pendingChallenge = null;
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                owner.getClass();
                // The observer is removed first, so it acts on one resume only, even when it then
                // returns early.
                owner.getLifecycle().removeObserver(this);
                if (CheckoutChallengeController.this.pendingChallenge != paymentChallenge) {
                    return;
                }
                CheckoutChallengeController.this.pendingChallenge = null;
                CheckoutChallengeController.this.showDialog((FragmentManager) fragmentManagerProvider.invoke(), paymentChallenge);
            }
        });
    }
}
