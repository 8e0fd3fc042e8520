package com.renmero.mobile.android.lib.notificationsincentive.navigation;

import androidx.fragment.app.w0;

public interface IncentiveNavigator {

	/**
	 * Opens the incentive for the given source through the supplied fragment manager.
	 */
	void navigateToIncentive(w0 fragmentManager, NavigationIncentiveSource source);
}
