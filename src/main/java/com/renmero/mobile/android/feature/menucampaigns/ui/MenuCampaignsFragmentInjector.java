package com.renmero.mobile.android.feature.menucampaigns.ui;

/**
 * Called once per fragment instance from Hilt_MenuCampaignsFragment.injectFragment.
 */
public interface MenuCampaignsFragmentInjector {
    void inject(MenuCampaignsFragment menuCampaignsFragment);
}
