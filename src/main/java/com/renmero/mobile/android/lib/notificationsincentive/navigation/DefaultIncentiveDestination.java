/*
 * Defines a stateless Navigator.Destination with no members of its own, exposed through one shared
 * INSTANCE field.
 */
package com.renmero.mobile.android.lib.notificationsincentive.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class DefaultIncentiveDestination implements Navigator.Destination {

	public static final DefaultIncentiveDestination INSTANCE = new DefaultIncentiveDestination();
}
