package com.renmero.mobile.android.feature.shoppinglists.usecase

import com.renmero.mobile.android.core.common.domain.usecase.DynamicListUpdateFlowUseCase
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The shopping-list updates behind DynamicListUpdateFlowUseCase: the repository's list update
 * events, as ObserveListsUseCase reads them.
 */
class DynamicListUpdateFlowUseCaseImpl @Inject constructor(
    private val repository: ShoppingListsRepository,
) : DynamicListUpdateFlowUseCase {

    operator fun invoke(): Flow<*> = repository.observeLists()
}
