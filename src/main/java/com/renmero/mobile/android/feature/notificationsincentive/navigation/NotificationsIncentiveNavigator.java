/*
 * Opens the notifications incentive bottom sheet from a fragment and passes the source as its
 * arguments.
 */
package com.renmero.mobile.android.feature.notificationsincentive.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.notificationsincentive.NotificationsIncentiveResources;
import com.renmero.mobile.android.feature.notificationsincentive.ui.NotificationsIncentiveBottomSheetDialogArgs;
import com.renmero.mobile.android.lib.notificationsincentive.navigation.IncentiveNavigator;
import com.renmero.mobile.android.lib.notificationsincentive.navigation.NavigationIncentiveSource;
import javax.inject.Inject;

public final class NotificationsIncentiveNavigator implements IncentiveNavigator {
	@Inject
	public NotificationsIncentiveNavigator() {
	}


	@Override
	public void navigateToIncentive(
			Fragment fragment,
			NavigationIncentiveSource source
	) {
		// The NavController is looked up from the fragment's host, the destination is the graph id
		// held in NotificationsIncentiveResources, and the source travels in the bundle built by
		// NotificationsIncentiveBottomSheetDialogArgs.
		NavSafe.navigateSafelyWithArgs(
				androidx.navigation.fragment.NavHostFragment.findNavController(fragment),
				fragment,
				NotificationsIncentiveResources.navGraphId,
				new NotificationsIncentiveBottomSheetDialogArgs(source).toBundle()
		);
	}
}
