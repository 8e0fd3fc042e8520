/*
 * Stateless destination with one shared INSTANCE, which FailedPaymentsDialogParams returns as its
 * destination.
 */
package com.renmero.mobile.android.lib.payment.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class FailedPaymentsDialogRoute implements Navigator.Destination {
	public static final FailedPaymentsDialogRoute INSTANCE = new FailedPaymentsDialogRoute();
}
