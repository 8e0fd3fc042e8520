package com.renmero.mobile.android.lib.payment.ui.challenge;

import androidx.fragment.app.w0;

import kotlin.jvm.functions.Function1;

/**
 * Launches and shows payment challenges through the fragment managers it is given.
 */
public interface ChallengeHandler {

    void launchChallenge(w0 manager, PaymentChallenge challenge);

    void showChallenge(w0 childFragmentManager, Function1 onChallengeStateChanged);
}
