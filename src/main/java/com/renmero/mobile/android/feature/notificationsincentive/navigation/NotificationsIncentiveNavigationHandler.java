/*
 * Routes incentive navigation requests to the screen that matches their kind. A route that is not
 * an IncentiveNavigation is rejected; otherwise the classifier sorts it. A Launch route opens the
 * bottom sheet from its fragment through the injected IncentiveNavigator, and an Authentication or
 * Checkout route starts NotificationsIncentiveActivity from its activity with its source.
 */
package com.renmero.mobile.android.feature.notificationsincentive.navigation;

import javax.inject.Inject;

import app.core.si;
import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.notificationsincentive.ui.NotificationsIncentiveActivity;
import com.renmero.mobile.android.lib.notificationsincentive.navigation.IncentiveNavigation;
import com.renmero.mobile.android.lib.notificationsincentive.navigation.IncentiveNavigator;

public final class NotificationsIncentiveNavigationHandler implements Navigator {

	public final IncentiveNavigator navigator;

	@Inject
	public NotificationsIncentiveNavigationHandler(IncentiveNavigator navigator) {
		this.navigator = navigator;
	}

	@Override
	public void navigate(Navigator.Route route) {
		if (route instanceof IncentiveNavigation) {
			// Starting at index 0 lets the classifier test all three subtypes in turn; a Checkout
			// route falls past the Launch and Authentication checks and yields 2.
			switch(NotificationsIncentiveParamsClassifier.classifyParams((IncentiveNavigation) route, 0)) {
				case 0:
					navigator.navigateToIncentive(((IncentiveNavigation.Launch) route).getFragment(), ((IncentiveNavigation.Launch) route).getSource());
					return;
				case 1:
					NotificationsIncentiveActivity.Companion.start(((IncentiveNavigation.Authentication) route).getActivity(), ((IncentiveNavigation.Authentication) route).getSource());
					return;
				case 2:
					NotificationsIncentiveActivity.Companion.start(((IncentiveNavigation.Checkout) route).getActivity(), ((IncentiveNavigation.Checkout) route).getSource());
					return;
				default:
					si.a();
			}
		} else {
			tk.a("This Navigator requires params to be NotificationsIncentiveNavigationParams");
		}
	}
}
