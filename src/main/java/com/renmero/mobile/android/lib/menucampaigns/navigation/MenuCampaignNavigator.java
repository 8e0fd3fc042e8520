package com.renmero.mobile.android.lib.menucampaigns.navigation;

import androidx.fragment.app.w0;

public interface MenuCampaignNavigator {
    /**
     * The destination already carries its own fragment manager alongside this one.
     */
    void navigateToCampaign(w0 fragmentManager, MenuCampaignDestination destination);
}
