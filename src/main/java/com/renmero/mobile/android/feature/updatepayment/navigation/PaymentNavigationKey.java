/*
 * A stateless navigation destination key with one shared instance, so a single object identifies
 * this destination.
 */
package com.renmero.mobile.android.feature.updatepayment.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class PaymentNavigationKey implements Navigator.Destination {

    public static final PaymentNavigationKey INSTANCE = new PaymentNavigationKey();
}
