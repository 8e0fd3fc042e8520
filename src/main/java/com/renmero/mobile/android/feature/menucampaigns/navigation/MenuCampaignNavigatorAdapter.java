/*
 * Bridges the general Navigator interface to MenuCampaignNavigator. A route of type
 * MenuCampaignDestination is forwarded together with the fragment it carries. Any other route type
 * goes to tk.a with a message instead.
 */
package com.renmero.mobile.android.feature.menucampaigns.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.menucampaigns.navigation.MenuCampaignDestination;
import com.renmero.mobile.android.lib.menucampaigns.navigation.MenuCampaignNavigator;
import javax.inject.Inject;

public final class MenuCampaignNavigatorAdapter implements Navigator {
    public final MenuCampaignNavigator navigator;

    @Inject
    public MenuCampaignNavigatorAdapter(MenuCampaignNavigator menuCampaignNavigator) {
        this.navigator = menuCampaignNavigator;
    }

    @Override
    public void navigate(Navigator.Route route) {
        if (route instanceof MenuCampaignDestination) {
            MenuCampaignNavigator menuCampaignNavigator = this.navigator;
            MenuCampaignDestination menuCampaignDestination = (MenuCampaignDestination) route;
            // The destination's getFragmentManager value is a Fragment, and it is passed as the
            // fragment argument of navigateToCampaign.
            menuCampaignNavigator.navigateToCampaign(menuCampaignDestination.getFragmentManager(), menuCampaignDestination);
            return;
        }
        tk.a("MenuCampaignNavigator requires MenuCampaignParams");
    }
}
