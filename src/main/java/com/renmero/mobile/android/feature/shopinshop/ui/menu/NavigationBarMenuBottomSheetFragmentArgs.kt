/*
 * Rebuilds the menu's launch arguments from a SavedStateHandle using the keys that newInstance
 * writes, and throws IllegalArgumentException if either required value is absent.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu

import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import java.util.UUID

/**
 * navigationBar and categoryType are non-null here because fromSavedState rejects missing values
 * before construction.
 */
internal data class NavigationBarMenuBottomSheetFragmentArgs(
    val navigationBar: NavigationBar,
    val categoryType: CategoryType,
    val pageViewId: UUID?,
) {

    companion object {

        /**
         * Allows to work with arguments in a type-safe manner
         */
        fun fromSavedState(savedState: SavedStateHandle): NavigationBarMenuBottomSheetFragmentArgs {
            // read objects from SavedState
            val navigationBar: NavigationBar = savedState.get("argNavBar")
                ?: throw IllegalArgumentException("NavigationBar must be passed in arguments")
            val categoryType: CategoryType = savedState.get("argCategoryType")
                ?: throw IllegalArgumentException("CategoryType must be passed in arguments")
            // pageViewId is optional, so a missing key gives null instead of an exception.
            val pageViewId: UUID? = savedState.get("argPageViewId")
            // create instance
            return NavigationBarMenuBottomSheetFragmentArgs(navigationBar, categoryType, pageViewId)
        }
    }
}
