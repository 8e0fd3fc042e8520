/*
 * Holds the layout resource id that DeliveryPassSettingsBinding inflates, as a static field.
 */
package com.renmero.mobile.android.feature.subscriptions;

import androidx.annotation.LayoutRes;

public abstract class LayoutIds {

    @LayoutRes public static int deliveryPassSettingsLayout = R.layout.delivery_pass_settings_layout;
}
