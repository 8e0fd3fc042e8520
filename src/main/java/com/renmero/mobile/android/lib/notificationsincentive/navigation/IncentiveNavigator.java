/*
 * Declares one navigation call taking a Fragment and a NavigationIncentiveSource.
 */
package com.renmero.mobile.android.lib.notificationsincentive.navigation;

import androidx.fragment.app.Fragment;

public interface IncentiveNavigator {

	void navigateToIncentive(Fragment fragmentManager, NavigationIncentiveSource source);
}
