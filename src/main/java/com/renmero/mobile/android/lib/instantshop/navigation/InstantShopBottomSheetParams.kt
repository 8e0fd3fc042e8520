package com.renmero.mobile.android.lib.instantshop.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator

/**
 * Route to the instant shop bottom sheet, opened from [parent] (the navigator reads it as
 * [fragment]).
 */
data class InstantShopBottomSheetParams(
    val parent: Fragment,
) : Navigator.Route {
    val fragment: Fragment
        get() = parent

    override val destination: Navigator.Destination
        get() = InstantShopNavigationEntry.INSTANCE
}

/** The callers that open instant shop name the same route this way. */
typealias InstantShopParams = InstantShopBottomSheetParams
