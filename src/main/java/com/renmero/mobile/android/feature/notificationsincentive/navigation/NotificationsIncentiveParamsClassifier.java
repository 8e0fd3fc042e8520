package com.renmero.mobile.android.feature.notificationsincentive.navigation;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.notificationsincentive.navigation.IncentiveNavigation;

public abstract class NotificationsIncentiveParamsClassifier {

	// Returns 0 (launch), 1 (authentication) or 2 (checkout) for the first match at or after
	// the given index, -1 for null params and -2 when nothing matches.
	public static int classifyParams(Object params, int index) {
		IndexChecks.checkIndex(index, 4);

		if (params == null) {
			return -1;
		}

		// Cases fall through on purpose, so index 0 tries all three kinds in order. A later start
		// skips the earlier kinds: a LaunchNavigation at index 1 gives -2.
		switch (index) {
			case 0:
				if (params instanceof IncentiveNavigation.Launch) {
					return 0;
				}
			case 1:
				if (params instanceof IncentiveNavigation.Authentication) {
					return 1;
				}
			case 2:
				if (params instanceof IncentiveNavigation.Checkout) {
					return 2;
				}
			default:
				return -2;
		}
	}
}
