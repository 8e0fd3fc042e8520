package com.renmero.mobile.android.lib.aimealassistant.navigation

import androidx.fragment.app.FragmentManager
import com.renmero.mobile.android.core.common.navigation.Navigator

/**
 * Route to the AI meal assistant sheet, shown on the given fragment manager.
 */
class AiMealAssistantParams(val fragmentManager: FragmentManager) : Navigator.Route {
    override val destination = AiMealAssistantDestination.INSTANCE
}
