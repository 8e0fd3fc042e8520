/*
 * Holds a fully qualified class name string as a static TAG.
 */
package com.renmero.mobile.android.feature.subscriptions.ui;

public abstract class DeliveryPassSettingsTags {
    public static String TAG = "com.renmero.mobile.android.feature.subscriptions.ui.b0";
}
