/*
 * Sets a FailedPaymentsDialogFragment's navigator field directly, so that field must be visible
 * within this package.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public abstract class FailedPaymentsDialogFragmentInjectors {
    public static void injectNavigator(FailedPaymentsDialogFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
