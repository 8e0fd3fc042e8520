/*
 * Holds the view id the accessibility settings navigator navigates with.
 */
package com.renmero.mobile.android.feature.accessibilitysettings;

public abstract class AccessibilitySettingsResIds {
    public static int CONTAINER_ID = 2131362710;
}
