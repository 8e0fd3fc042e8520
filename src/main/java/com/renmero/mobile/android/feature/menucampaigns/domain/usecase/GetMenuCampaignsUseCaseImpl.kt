/*
 * Implements the campaign use case by delegating straight to the repository's load and returning
 * its list unchanged; the repository is passed in through the constructor, as the DI module does.
 */
package com.renmero.mobile.android.feature.menucampaigns.domain.usecase

import com.renmero.mobile.android.feature.menucampaigns.data.MenuCampaignsRepository
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaign
import com.renmero.mobile.android.lib.menucampaigns.usecase.GetMenuCampaignsUseCase

class GetMenuCampaignsUseCaseImpl(
    private val menuCampaignsRepository: MenuCampaignsRepository
) : GetMenuCampaignsUseCase {

    override suspend operator fun invoke(): List<MenuCampaign> {
        return menuCampaignsRepository.load()
    }
}
