package com.renmero.mobile.android.lib.shopinshop.navigation

import androidx.fragment.app.FragmentManager
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import java.util.UUID

/**
 * Shows the menu of a shop-in-shop navigation bar as a bottom sheet.
 */
interface ShowNavigationBarMenuBottomSheet {
    fun show(fragmentManager: FragmentManager, navigationBar: NavigationBar, categoryType: CategoryType, pageViewId: UUID?)
}
