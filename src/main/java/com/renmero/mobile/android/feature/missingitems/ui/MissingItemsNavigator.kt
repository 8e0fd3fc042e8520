package com.renmero.mobile.android.feature.missingitems.ui

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.feature.missingitems.navigation.MissingItemsBasketNavigationParams
import javax.inject.Inject

internal class MissingItemsNavigator @Inject constructor(private val navigator: NavigatorRegistry) {

    /**
     * Success pops back one destination. Failure opens the basket (MissingItemsBasketNavigationParams) through the
     * registry. requireActivity throws if the fragment is not attached.
     */
    fun navigate(fragment: Fragment, event: MissingItemsEvent) {
        when (event) {
            MissingItemsEvent.Success.INSTANCE -> fragment.findNavController().navigateUp()
            MissingItemsEvent.Failure.INSTANCE -> navigator.navigate(MissingItemsBasketNavigationParams(fragment.requireActivity()))
        }
    }
}
