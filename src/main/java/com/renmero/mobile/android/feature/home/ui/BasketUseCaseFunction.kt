/*
 * Adapts FilterItemsUseCase to a plain list-to-list function type, so it can be passed anywhere
 * such a function is expected; the returned list comes entirely from the use case.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase

class BasketUseCaseFunction(
    private val receiver: FilterItemsUseCase,
) : Function1<List<HomeItemUiState>, List<HomeItemUiState>> {
    override fun invoke(list: List<HomeItemUiState>): List<HomeItemUiState> = applyUseCase(list)

    private fun applyUseCase(list: List<HomeItemUiState>): List<HomeItemUiState> = receiver.invoke(list)
}
