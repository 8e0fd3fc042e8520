/*
 * Stateless destination with one shared INSTANCE, which every MenuCampaignDestination reports from
 * getDestination.
 */
package com.renmero.mobile.android.lib.menucampaigns.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class MenuCampaignDefaultDestination implements Navigator.Destination {
    public static final MenuCampaignDefaultDestination INSTANCE = new MenuCampaignDefaultDestination();
}
