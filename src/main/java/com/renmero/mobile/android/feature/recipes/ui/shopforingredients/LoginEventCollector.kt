/*
 * Starts login from the fragment's activity when a shop-for-ingredients event arrives;
 * StartLoginEvent is the only event value it accepts.
 */
package com.renmero.mobile.android.feature.recipes.ui.shopforingredients

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler
import kotlinx.coroutines.flow.FlowCollector

internal class LoginEventCollector(
    private val loginLauncher: AuthLoginHandler,
    private val fragment: Fragment,
) : FlowCollector<ShopForIngredientsViewModel.ShopForIngredientsEvent> {
    override suspend fun emit(value: ShopForIngredientsViewModel.ShopForIngredientsEvent) {
        if (value == ShopForIngredientsViewModel.ShopForIngredientsEvent.StartLoginEvent) {
            // requireActivity throws IllegalStateException if the fragment is not attached at this
            // moment.
            loginLauncher.startLogin(fragment.requireActivity(), null)
        } else {
            // Any other event ends the enclosing collect with this exception.
            throw NoWhenBranchMatchedException()
        }
    }
}
