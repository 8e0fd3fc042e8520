package com.renmero.mobile.android.lib.menucampaigns.usecase

import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaign

/**
 * The menu campaigns to show in the browse menu.
 */
interface GetMenuCampaignsUseCase {
    suspend operator fun invoke(): List<MenuCampaign>
}
