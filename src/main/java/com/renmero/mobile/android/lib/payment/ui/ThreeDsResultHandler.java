/*
 * Launches Payment3DSActivity for a 3DS challenge from a fragment and routes its result. A parsed
 * PspWeb3DSResult goes to onResultCallback; anything else sends the raw result code to onCanceled.
 * registerResultLauncher must run first, while the fragment can still register for results; until
 * then, launchPaymentActivity does nothing.
 */
package com.renmero.mobile.android.lib.payment.ui;

import javax.inject.Inject;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge;
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSResult;

import kotlin.jvm.functions.Function1;

public final class ThreeDsResultHandler {
    @Inject
    public ThreeDsResultHandler() {
    }

    public ActivityResultLauncher resultLauncher;

    public static void onActivityResult(Function1 onResultCallback, Function1 onCanceled, androidx.activity.result.ActivityResult result) {
        PspWeb3DSResult parseResult = Payment3DSActivity.Companion.parseResult(result);
        if (parseResult != null) {
            onResultCallback.invoke(parseResult);
        } else {
            onCanceled.invoke(result.getResultCode());
        }
    }

    public final void launchPaymentActivity(Fragment fragment, PspWeb3DSChallenge challenge) {
        ActivityResultLauncher activityResultLauncher;
        // The field is read into a local before use, and a null launcher skips the launch with no
        // error or callback.
        if (!(this.resultLauncher == null || (activityResultLauncher = this.resultLauncher) == null)) {
            Payment3DSActivity.Companion companion = Payment3DSActivity.Companion;
            Context requireContext = fragment.requireContext();
            activityResultLauncher.launch(companion.createIntent(requireContext, challenge));
        }
    }

    public final void registerResultLauncher(Fragment fragment, Function1 onResultCallback, Function1 onCanceled) {
        // Each call replaces the stored launcher, so later launches use only the last
        // registration.
        this.resultLauncher = fragment.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> onActivityResult(onResultCallback, onCanceled, result));
    }
}
