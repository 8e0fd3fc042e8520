/*
 * Holds a fully qualified fragment class name as a static string.
 */
package com.renmero.mobile.android.feature.menucampaigns.ui;

public abstract class MenuCampaignsFragmentNameRef {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.menucampaigns.ui.n";
}
