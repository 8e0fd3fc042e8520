/*
 * Navigation contract taking a Fragment and a prepared MenuCampaignDestination route.
 */
package com.renmero.mobile.android.lib.menucampaigns.navigation;

import androidx.fragment.app.Fragment;

public interface MenuCampaignNavigator {
    void navigateToCampaign(Fragment fragmentManager, MenuCampaignDestination destination);
}
