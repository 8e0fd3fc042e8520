/*
 * Feeds one event through each of the observer's three flows and records what reaches the
 * callbacks. The favorites event comes from a repository wrapped in
 * DynamicFavoriteUpdateFlowUseCase, while the regulars and lists events come straight from their
 * use cases. The favorites event starts as the favorites feature's own FavoriteUpdateEvent and
 * must reach its callback as the core type, with the same id and flag. Each flow emits one value
 * and then completes.
 */
package com.renmero.mobile.android.feature.product.dynamic

import com.renmero.mobile.android.core.common.domain.model.favorites.FavoriteUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.regulars.RegularUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.shoppinglists.ListUpdateEvent
import com.renmero.mobile.android.core.common.domain.usecase.DynamicListUpdateFlowUseCase
import com.renmero.mobile.android.lib.favorites.domain.FavoritesRepository
import com.renmero.mobile.android.lib.favorites.domain.usecase.DynamicFavoriteUpdateFlowUseCase
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateCallbacks
import com.renmero.mobile.android.lib.regulars.DynamicRegularUpdateFlowUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import com.renmero.mobile.android.feature.favorites.domain.FavoriteUpdateEvent as RepositoryFavoriteUpdateEvent

class DynamicProductUpdateObserverImplTest {

    @Test
    fun eachUpdateReachesItsCallbackAsTheCoreEvent() {
        val received = mutableListOf<Any>()
        // The constructor takes the three sources in this order: favorites, regulars, lists.
        val observer = DynamicProductUpdateObserverImpl(
            DynamicFavoriteUpdateFlowUseCase(object : FavoritesRepository {
                // Only favorites is read by the chain under test. The three suspend members below
                // just return Unit, and the test asserts nothing about them.
                override val favorites = flowOf(RepositoryFavoriteUpdateEvent("p1", true))
                override suspend fun addFavorite(productId: String) = Unit
                override suspend fun removeFavorite(productId: String) = Unit
                override suspend fun updateLocalFavorite(productId: String, isFavorite: Boolean) = Unit
            }),
            object : DynamicRegularUpdateFlowUseCase {
                // The second field is null here and is also null in the expected event, so a null
                // must pass through unchanged.
                override fun invoke() = flowOf(RegularUpdateEvent("p2", null))
            },
            object : DynamicListUpdateFlowUseCase {
                override fun invoke() = flowOf(ListUpdateEvent("p3", false))
            },
        )

        // Dispatchers.Unconfined starts each collection at once on the calling thread, and flowOf
        // emits without suspending. The assertion right after observe relies on all three events
        // already being in received.
        observer.observe(CoroutineScope(Dispatchers.Unconfined), object : DynamicProductUpdateCallbacks {
            override fun onFavoriteUpdate(favoriteUpdateEvent: FavoriteUpdateEvent) { received += favoriteUpdateEvent }
            override fun onRegularUpdate(regularUpdateEvent: RegularUpdateEvent) { received += regularUpdateEvent }
            override fun onListUpdate(listUpdateEvent: ListUpdateEvent) { received += listUpdateEvent }
        })

        // assertEquals on lists compares order as well, so the callbacks must fire in favorite,
        // regular, list order. Each event must also equal its expected value field by field.
        assertEquals(
            listOf(FavoriteUpdateEvent("p1", true), RegularUpdateEvent("p2", null), ListUpdateEvent("p3", false)),
            received,
        )
    }
}
