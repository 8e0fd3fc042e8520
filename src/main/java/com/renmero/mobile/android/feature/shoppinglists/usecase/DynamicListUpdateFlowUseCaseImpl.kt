/*
 * Each call to invoke calls observeLists() once and maps that flow. Every emission is rebuilt as
 * the core ListUpdateEvent, keeping only the retailer product id and the added flag.
 */
package com.renmero.mobile.android.feature.shoppinglists.usecase

import com.renmero.mobile.android.core.common.domain.model.shoppinglists.ListUpdateEvent
import com.renmero.mobile.android.core.common.domain.usecase.DynamicListUpdateFlowUseCase
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import com.renmero.mobile.android.feature.shoppinglists.domain.ListUpdateEvent as RepositoryListUpdateEvent

/**
 * The shopping-list updates behind DynamicListUpdateFlowUseCase: the repository's list update
 * events, as ObserveListsUseCase reads them.
 */
class DynamicListUpdateFlowUseCaseImpl @Inject constructor(
    private val repository: ShoppingListsRepository,
) : DynamicListUpdateFlowUseCase {

    /**
     * An emission that is not the repository's ListUpdateEvent fails the cast, which ends the
     * returned flow with an exception.
     */
    override operator fun invoke(): Flow<ListUpdateEvent> =
        repository.observeLists().map { (it as RepositoryListUpdateEvent).let { event -> ListUpdateEvent(event.retailerProductId, event.isAdded) } }
}
