/*
 * Adapts FilterItemsUseCase into a plain list-to-list function value, so it fits wherever such a
 * lambda is expected.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase

class BasketUseCaseReference(private val useCase: FilterItemsUseCase) : (List<Any?>) -> List<Any?> {
    fun invokeUseCase(list: List<Any?>) = useCase.invoke(list)

    override fun invoke(list: List<Any?>) = invokeUseCase(list)
}
