/*
 * Contract for running a PaymentChallenge: one method launches it from a Fragment, the other shows
 * it and reports state changes through a Function1 callback.
 */
package com.renmero.mobile.android.lib.payment.ui.challenge;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

public interface ChallengeHandler {

    void launchChallenge(Fragment manager, PaymentChallenge challenge);

    void showChallenge(Fragment childFragmentManager, Function1 onChallengeStateChanged);
}
