/*
 * Route with final fields for opening a MenuCampaign from a Fragment. It carries the campaign, a
 * source string and a boxed request code that may be null, each exposed by a getter. Its
 * destination is fixed at construction to MenuCampaignDefaultDestination.INSTANCE and the caller
 * cannot choose it. MenuCampaignNavigator receives this route alongside a Fragment.
 */
package com.renmero.mobile.android.lib.menucampaigns.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaign;

public final class MenuCampaignDestination implements Navigator.Route {

    public final Fragment fragmentManager;

    public final Integer requestCode;

    public final MenuCampaign campaign;

    public final String source;

    /**
     * Stored in a field, yet always the default destination, since no constructor parameter sets
     * it.
     */
    public final Navigator.Destination destination;

    public MenuCampaignDestination(Fragment fragmentManager, MenuCampaign campaign, String source, Integer requestCode) {
        this.fragmentManager = fragmentManager;
        this.campaign = campaign;
        this.source = source;
        this.requestCode = requestCode;
        this.destination = MenuCampaignDefaultDestination.INSTANCE;
    }

    public final Fragment getFragmentManager() {
        return this.fragmentManager;
    }

    public final Integer getRequestCode() {
        return this.requestCode;
    }

    public final MenuCampaign getCampaign() {
        return this.campaign;
    }

    public final String getSource() {
        return this.source;
    }

    @Override
    public Navigator.Destination getDestination() {
        return this.destination;
    }
}
