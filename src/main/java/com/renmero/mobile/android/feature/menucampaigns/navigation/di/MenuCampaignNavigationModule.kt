/*
 * Hilt module that supplies the MenuCampaignNavigator interface with a
 * MenuCampaignsFragmentNavigator created without arguments.
 */
package com.renmero.mobile.android.feature.menucampaigns.navigation.di

import com.renmero.mobile.android.feature.menucampaigns.navigation.MenuCampaignsFragmentNavigator
import com.renmero.mobile.android.lib.menucampaigns.navigation.MenuCampaignNavigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object MenuCampaignNavigationModule {

    /**
     * Unscoped, so each injection point receives its own new navigator instance.
     */
    @Provides
    fun provideMenuCampaignLauncher(): MenuCampaignNavigator {
        return MenuCampaignsFragmentNavigator()
    }
}
