package com.renmero.mobile.android.feature.shoppinglists.usecase

import com.renmero.mobile.android.core.common.domain.model.shoppinglists.ListUpdateEvent
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import com.renmero.mobile.android.feature.shoppinglists.domain.ListUpdateEvent as RepositoryListUpdateEvent

/** Product cards hear of each product added to or removed from a shopping list, as the lists repository reports it. */
class DynamicListUpdateFlowUseCaseImplTest {

    @Test
    fun eachListChangeReachesTheProductCards() = runBlocking {
        val repository = fake<ShoppingListsRepository> { name, _ ->
            if (name == "observeLists") flowOf(RepositoryListUpdateEvent("p1", true), RepositoryListUpdateEvent("p2", false)) else null
        }

        assertEquals(listOf(ListUpdateEvent("p1", true), ListUpdateEvent("p2", false)), DynamicListUpdateFlowUseCaseImpl(repository)().toList())
    }
}
