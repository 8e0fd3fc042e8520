/*
 * Navigates from a fragment to the menu campaigns screen by building the global nav-graph action
 * from the launch parameters and handing it to the fragment's NavController.
 */
package com.renmero.mobile.android.feature.menucampaigns.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.NavGraphMainDirections
import com.renmero.mobile.android.core.util.navigation.navigateSafely
import com.renmero.mobile.android.lib.menucampaigns.navigation.MenuCampaignLauncher
import com.renmero.mobile.android.lib.menucampaigns.navigation.MenuCampaignParams

class MenuCampaignLauncherImpl : MenuCampaignLauncher {

    override fun launch(fragment: Fragment, params: MenuCampaignParams) {
        val action =
            NavGraphMainDirections.actionGlobalMenuCampaigns(
                campaign = params.campaign,
                title = params.title.orEmpty()
            )
        fragment.findNavController().navigateSafely(params.fragment, action)
    }
}
