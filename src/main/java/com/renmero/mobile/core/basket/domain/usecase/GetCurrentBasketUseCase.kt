/*
 * Exposes the current basket behind a login check: a logged-out user always gets null, whatever
 * BasketManager holds.
 */
package com.renmero.mobile.core.basket.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.domain.model.Basket
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetCurrentBasketUseCase @Inject constructor(
    private val basketManager: BasketManager,
    private val preferenceStore: PreferenceStore
) {

    fun getCurrentBasket(): Basket? {
        // Login is read on every call, so the result follows the latest login state rather than
        // one captured at injection.
        return if (preferenceStore.isLoggedIn()) {
            basketManager.getCurrentBasket()
        } else {
            null
        }
    }
}
