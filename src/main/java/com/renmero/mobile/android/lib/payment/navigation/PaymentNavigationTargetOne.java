/*
 * Stateless navigation destination exposed as one shared INSTANCE, carrying no fields or
 * arguments.
 */
package com.renmero.mobile.android.lib.payment.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class PaymentNavigationTargetOne implements Navigator.Destination {
    public static final PaymentNavigationTargetOne INSTANCE = new PaymentNavigationTargetOne();
}
