/*
 * Keeps one shared composable lambda, stored in lambda and returned by getLambda. Its body renders
 * NotificationPreferencesRoute with the first parameter left to its default.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationPreferencesComposables {
	public static final NotificationPreferencesComposables INSTANCE = new NotificationPreferencesComposables();
	public static Function2 lambda = p.b(
			-775896709, false, (Function2<r, Integer, Unit>) NotificationPreferencesComposables::routeContent);
	public static kotlin.Unit routeContent(
			r composer, final int changed) {
		// The body runs unless the low two bits of changed equal 2. So changed 2 takes the N()
		// branch, while 0, 1 or 3 render the route.
		if (composer.r((changed & 3) != 2, changed & 1)) {
			if (t.j()) {
				t.m(-775896709, changed, -1,
						"com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.ComposableSingletons$NotificationPreferencesFragmentKt.lambda$-775896709.<anonymous> (NotificationPreferencesFragment.kt:18)");
			}
			// The null argument with defaults 1 marks the first parameter as defaulted.
			NotificationPreferencesRouteKt
					 .NotificationPreferencesRoute(null, composer, 0, 1);
			if (t.j()) {
				t.l();
				return Unit.INSTANCE;
			}
			return Unit.INSTANCE;
		} else {
			composer.N();
			return Unit.INSTANCE;
		}
    }
	public final Function2 getLambda() {
		return lambda;
	}
}
