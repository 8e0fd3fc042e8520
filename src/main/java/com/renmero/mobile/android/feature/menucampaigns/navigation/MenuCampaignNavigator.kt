/*
 * Adapts the generic Navigator contract to campaign navigation by forwarding campaign parameters
 * to the launcher.
 */
package com.renmero.mobile.android.feature.menucampaigns.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.menucampaigns.navigation.MenuCampaignLauncher
import com.renmero.mobile.android.lib.menucampaigns.navigation.MenuCampaignParams

class MenuCampaignNavigator(
    private val launcher: MenuCampaignLauncher
) : Navigator {

    override fun navigate(params: Navigator.Params) {
        // Any other Params subtype throws IllegalArgumentException, and the check also smart-casts
        // params for the launch call.
        require(params is MenuCampaignParams) { "MenuCampaignNavigator requires MenuCampaignParams" }
        launcher.launch(params.fragment, params)
    }
}
