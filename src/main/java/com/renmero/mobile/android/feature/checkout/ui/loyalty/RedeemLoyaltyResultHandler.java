/*
 * Connects the loyalty-redeem dialog to callers: one method shows the dialog, the other registers
 * a fragment-result listener that forwards a boolean from the result bundle to a callback.
 */
package com.renmero.mobile.android.feature.checkout.ui.loyalty;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyResultNavigator;

import kotlin.jvm.functions.Function1;

public final class RedeemLoyaltyResultHandler implements LoyaltyResultNavigator {
    @javax.inject.Inject
    public RedeemLoyaltyResultHandler() {
    }


    @Override
    public void listenForResult(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, Function1 callback) {
        // The listener is tied to lifecycleOwner, so FragmentManager delivers results only while
        // it is at least started and drops the listener once it is destroyed.
        fragmentManager.setFragmentResultListener(
            "ShowLoyaltyRedeemDialogRequest",
            lifecycleOwner,
            (s, bundle) -> RedeemLoyaltyResultHandler.onResultReceived(callback, s, bundle)
        );
    }

    public static void onResultReceived(Function1 $callback, String key, Bundle bundle) {
        // Bundle.getBoolean returns false when the key is absent, so such a result reaches the
        // callback as false.
        $callback.invoke(bundle.getBoolean("ShowLoyaltyRedeemDialogResult"));
    }

    @Override
    public void showResultDialog(String accountRequestKey, FragmentManager fragmentManager) {
        final var dialog = RedeemLoyaltyDialogFragment.Companion.newInstance(accountRequestKey);

        dialog.show(fragmentManager, "RedeemLoyaltyDialogFragment");
    }
}
