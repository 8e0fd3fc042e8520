/*
 * Adapts a filter use case to a plain list-to-list function by passing each call on to it.
 */
package com.renmero.mobile.android.feature.browse.ui.items

import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase

internal class ListUseCaseFunction(private val receiver: FilterItemsUseCase) : (List<Any?>) -> List<Any?> {

    override fun invoke(list: List<Any?>): List<Any?> = receiver.invoke(list)
}
