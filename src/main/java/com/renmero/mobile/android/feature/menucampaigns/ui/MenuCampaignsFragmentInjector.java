/*
 * Hilt entry point through which MenuCampaignsFragment receives field injection.
 */
package com.renmero.mobile.android.feature.menucampaigns.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface MenuCampaignsFragmentInjector {
    void inject(MenuCampaignsFragment menuCampaignsFragment);
}
