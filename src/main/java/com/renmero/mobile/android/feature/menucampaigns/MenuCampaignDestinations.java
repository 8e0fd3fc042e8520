/*
 * Holds the navigation destination id for the menu campaigns screen.
 */
package com.renmero.mobile.android.feature.menucampaigns;

public abstract class MenuCampaignDestinations {
    public static int menuCampaigns = R.id.menu_campaigns;
}
