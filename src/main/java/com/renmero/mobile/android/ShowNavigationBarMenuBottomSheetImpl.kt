/*
 * Opens the navigation-bar menu bottom sheet on a fragment manager the caller supplies. The bar,
 * the category type and the optional page view id are passed straight into the fragment factory.
 */
package com.renmero.mobile.android

import androidx.fragment.app.FragmentManager
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import com.renmero.mobile.android.feature.shopinshop.ui.menu.NavigationBarMenuBottomSheetFragment
import com.renmero.mobile.android.lib.shopinshop.navigation.ShowNavigationBarMenuBottomSheet
import java.util.UUID

class ShowNavigationBarMenuBottomSheetImpl : ShowNavigationBarMenuBottomSheet {
    override fun show(fragmentManager: FragmentManager, navigationBar: NavigationBar, categoryType: CategoryType, pageViewId: UUID?) {
        // The tag is fixed, so every copy shown can be looked up under the same name.
        NavigationBarMenuBottomSheetFragment
            .newInstance(navigationBar, categoryType, pageViewId)
            .show(fragmentManager, "NavigationBarMenuBottomSheet")
    }
}
