/*
 * Stateless destination with one shared INSTANCE, which UpdateFailedPaymentForResultParams returns
 * as its destination.
 */
package com.renmero.mobile.android.lib.payment.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class UpdateFailedPaymentRoute implements Navigator.Destination {
	public static final UpdateFailedPaymentRoute INSTANCE = new UpdateFailedPaymentRoute();
}
