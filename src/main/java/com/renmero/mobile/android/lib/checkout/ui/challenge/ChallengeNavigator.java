/*
 * Within a given fragment, shows a payment challenge with a result callback, or shows an error for
 * a PaymentChallenge.
 */
package com.renmero.mobile.android.lib.checkout.ui.challenge;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

public interface ChallengeNavigator {
	void showChallenge(Fragment fragment, Function1 callback);

	void showError(Fragment fragment, PaymentChallenge error);
}
