/*
 * Holds the navigation graph id that the incentive navigator navigates to.
 */
package com.renmero.mobile.android.feature.notificationsincentive;

public abstract class NotificationsIncentiveResources {

	public static int navGraphId = R.id.nav_graph_notifications_incentive;
}
