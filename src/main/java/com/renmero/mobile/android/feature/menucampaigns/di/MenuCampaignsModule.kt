/*
 * Hilt module in the singleton component that exposes the menu campaign use cases and the campaign
 * source through their library interfaces, mapping each one to a feature implementation or to the
 * repository.
 */
package com.renmero.mobile.android.feature.menucampaigns.di

import com.renmero.mobile.android.feature.menucampaigns.data.MenuCampaignsRepository
import com.renmero.mobile.android.feature.menucampaigns.domain.usecase.GetMenuCampaignsUseCaseImpl
import com.renmero.mobile.android.lib.menucampaigns.usecase.GetMenuCampaignsUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.renmero.mobile.android.feature.menucampaigns.domain.usecase.MenuCampaignsUseCaseImpl
import com.renmero.mobile.android.lib.menucampaigns.domain.usecase.MenuCampaignUseCase
import com.renmero.mobile.android.lib.menucampaigns.domain.MenuCampaignSource

@Module
@InstallIn(SingletonComponent::class)
object MenuCampaignsModule {

    /**
     * Unscoped, so every injection builds a new use case around whatever repository Dagger
     * supplies.
     */
    @Provides
    fun provideGetMenuCampaignsUseCase(
        repository: MenuCampaignsRepository
    ): GetMenuCampaignsUseCase {
        return GetMenuCampaignsUseCaseImpl(
            menuCampaignsRepository = repository
        )
    }

    @Provides
    fun provideMenuCampaignUseCase(impl: MenuCampaignsUseCaseImpl): MenuCampaignUseCase = impl

    /**
     * The repository itself is handed out as the MenuCampaignSource, so consumers of the source
     * read through the repository binding.
     */
    @Provides
    fun provideMenuCampaignSource(repository: MenuCampaignsRepository): MenuCampaignSource = repository
}
