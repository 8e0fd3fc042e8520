/*
 * Stateless singleton destination; ChallengeScreenArgs sets it as the fixed target of every
 * instance.
 */
package com.renmero.mobile.android.lib.checkout.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class ConfirmationNavigation implements Navigator.Destination {
	public static final ConfirmationNavigation INSTANCE = new ConfirmationNavigation();
}
