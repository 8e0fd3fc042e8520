/*
 * Emits the basket each time its item count goes from zero to above zero while the user is logged
 * in. Auth-state changes restart the basket observation, so counting begins again after each login
 * or logout.
 */
package com.renmero.mobile.android.feature.address.dds.basketchange.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.lib.address.dds.basketchange.domain.usecase.BasketChangeUseCase
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.core.basket.domain.model.Basket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan

internal class ItemsCountChangeUseCase @javax.inject.Inject constructor(
    private val basketUseCase: ObserveItemsUseCase,
    private val authUseCase: LoginUseCase,
    private val preferenceStore: AuthPreferences
) : BasketChangeUseCase {

    /**
     * The leading null makes flatMapLatest start watching the basket at once, before any auth
     * state arrives.
     */
    override operator fun invoke(): Flow<Basket> =
        authUseCase.observeAuthState().distinctUntilChanged()
            // Widened to nullable so that an initial null can be emitted on start
            .map<LoginUseCase.AuthState, LoginUseCase.AuthState?> { it }
            .onStart { emit(null) }
            .flatMapLatest { buildItemsCountFlow() }

    /**
     * Scan carries the last count forward, so baskets sized 0 then 2 emit the second basket. The
     * seed and the first basket have no previous count and are dropped.
     */
    private fun buildItemsCountFlow() = basketUseCase()
        .filter { preferenceStore.isLoggedIn() }
        .scan(ItemsCountChange()) { accumulator, basket ->
            ItemsCountChange(accumulator.currentCount, basket.items.size, basket)
        }
        .mapNotNull { change -> change.basket?.takeIf { change.isItemsAdded() } }

    data class ItemsCountChange(
        val previousCount: Int? = null,
        val currentCount: Int? = null,
        val basket: Basket? = null
    ) {
        /**
         * A null previous count never equals zero, so the first basket after a restart never
         * counts as added.
         */
        fun isItemsAdded() = previousCount == 0 && (currentCount ?: 0) > 0
    }
}
