package com.renmero.mobile.android.lib.checkout.ui.challenge;

import androidx.fragment.app.w0;

import kotlin.jvm.functions.Function1;

public interface ChallengeNavigator {
	/**
	 * The callback is invoked with the challenge outcome.
	 */
	void showChallenge(w0 fragment, Function1 callback);

	void showError(w0 fragment, PaymentChallenge error);
}
