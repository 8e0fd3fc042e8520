/*
 * Holds a fully qualified fragment class name as a static string.
 */
package com.renmero.mobile.android.feature.menucampaigns.ui;

public abstract class MenuCampaignsFragmentNameLookup {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.menucampaigns.ui.n";
}
