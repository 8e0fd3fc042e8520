/*
 * Wraps the shopping-list network data source and keeps an in-memory map of which product ids are
 * included in each list, plus a cached list count. Each mutating call first awaits the network
 * call, so a thrown error leaves the map, the count and both flows untouched. After the network
 * call it updates the map or count and publishes on two shared flows: one gives per-list included
 * flags, the other gives create, edit or delete actions. Both flows have no replay or buffer, so
 * events emitted with no subscriber are lost.
 */
package com.renmero.mobile.android.feature.shoppinglists.data

import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.ShoppingListsNetworkDataSource
import com.renmero.mobile.android.feature.shoppinglists.domain.ListUpdateEvent
import com.renmero.mobile.android.feature.shoppinglists.domain.model.BasicShoppingListInfo
import com.renmero.mobile.android.feature.shoppinglists.domain.model.CreateShoppingListResult
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ListAction
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingList
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The singleton scope lets every injected caller share one map, one count and one pair of flows.
 */
@Singleton
internal class ShoppingListRepositoryImpl @Inject constructor(
    private val networkDataSource: ShoppingListsNetworkDataSource,
) : ShoppingListsRepository {

    /**
     * Stays null until fetchLists or getList sets it; saveList and deleteList adjust it only when
     * it is already known, so 3 becomes 4 after a save, but null stays null.
     */
    private var itemCount: Int? = null
    /**
     * Keys are list ids and values are the product ids known to be included; getList can leave an
     * empty set behind.
     */
    private val itemsByList = mutableMapOf<String, MutableSet<String>>()

    /**
     * With default settings, emit suspends until every current subscriber has taken the event.
     */
    private val pendingSyncRequests = MutableSharedFlow<ListUpdateEvent>()
    private val syncRequests = pendingSyncRequests.asSharedFlow()

    override fun observeLists(): SharedFlow<ListUpdateEvent> {
        return syncRequests
    }

    private val changeEvents = MutableSharedFlow<ListAction>()

    override fun observeSummaries(): Flow<ListAction> {
        return changeEvents.asSharedFlow()
    }

    override suspend fun checkItem(productId: String, listId: String) {
        networkDataSource.addProductToList(productId, listId)
        addItemToListCache(productId, listId)
    }

    /**
     * The count becomes the number of lists returned.
     */
    override suspend fun fetchLists(): List<ShoppingList> = networkDataSource
        .getProductLists()
        .also { itemCount = it.size }

    override suspend fun addItem(uuid: UUID, listId: String) = networkDataSource
        .addProductsToActiveBasket(uuid, listId)

    override suspend fun refreshList(listId: String) = networkDataSource.getProductList(listId)

    override suspend fun uncheckItem(productId: String, listId: String) {
        networkDataSource.removeProductFromList(productId, listId)
        removeItemFromList(productId, listId)
    }

    /**
     * The steps run in order: network delete, Delete action, cache cleanup, then decrement.
     */
    override suspend fun deleteList(listId: String) {
        networkDataSource
            .deleteProductList(listId)
            .also { changeEvents.emit(ListAction(listId, ListAction.ChangeType.Delete)) }
            .also { removeItemFromAllLists(listId) }
            .also { itemCount = itemCount?.dec() }
    }

    override suspend fun getList(listId: String): List<BasicShoppingListInfo> {
        return networkDataSource
            .getBasicProductLists(listId)
            .also { itemCount = it.size }
            .also { lists ->
                val lastKnownState = itemsByList[listId]?.isNotEmpty() == true
                // The earlier state is captured before the reset, so ids no longer returned drop
                // out as the set is rebuilt.
                itemsByList[listId] = mutableSetOf()

                lists
                    .mapNotNull { item ->
                        val isItemIncluded = item.isItemIncluded == true
                        // A null flag counts as not included.
                        if (isItemIncluded) {
                            itemsByList[listId]?.add(item.id)
                        }
                        return@mapNotNull when (isItemIncluded) {
                            true -> item.id
                            else -> null
                        }
                    }
                    .let { includedItems ->
                        val nextState = itemsByList[listId]?.isNotEmpty() == true

                        // Only notify when the entry switches between empty and non-empty
                        if (lastKnownState != nextState) {
                            // For example, if the set was empty and two items are now included,
                            // this gives one (listId, true) event and two Edit actions; if the set
                            // was non-empty both before and after, nothing is emitted.
                            emitSyncRequest(listId, nextState)
                            includedItems.forEach {
                                changeEvents.emit(ListAction(it, ListAction.ChangeType.Edit))
                            }
                        }
                    }
            }
    }

    override suspend fun saveList(listId: String, list: List<String>): CreateShoppingListResult {
        return networkDataSource
            .createProductList(listId, list)
            .also { changeEvents.emit(ListAction(it.listId, ListAction.ChangeType.Create)) }
            .also { result -> result.products.forEach { productId -> emitSyncRequest(productId, true) } }
            .also { itemCount = itemCount?.inc() }
    }

    override suspend fun renameItem(listId: String, name: String) {
        networkDataSource.renameProductList(listId, name)
        changeEvents.emit(ListAction(listId, ListAction.ChangeType.Edit))
    }

    /**
     * Returns null when no fetch has run yet.
     */
    override fun getPendingCount(): Int? = itemCount

    private suspend fun removeItemFromList(productId: String, listId: String) {
        itemsByList[listId]?.remove(productId)

        // Dropping the empty entry lets addItemToListCache recreate it later.
        if (itemsByList[listId]?.isEmpty() == true) {
            itemsByList.remove(listId)
            emitSyncRequest(listId, false)
        } else {
            // A list that still holds items re-sends true.
            emitSyncRequest(listId, true)
        }

        changeEvents.emit(ListAction(productId, ListAction.ChangeType.Edit))
    }

    private suspend fun emitSyncRequest(listId: String, value: Boolean) {
        pendingSyncRequests.emit(ListUpdateEvent(listId, value))
    }

    /**
     * Creates the set on first use, then always reports the list as included.
     */
    private suspend fun addItemToListCache(productId: String, listId: String) {
        if (!itemsByList.containsKey(listId)) {
            itemsByList[listId] = mutableSetOf()
        }
        itemsByList[listId]?.add(productId)
        emitSyncRequest(listId, true)
        changeEvents.emit(ListAction(productId, ListAction.ChangeType.Edit))
    }

    private suspend fun removeItemFromAllLists(productId: String) {
        val markedForRemove = mutableSetOf<String>()

        itemsByList.entries.forEach {
            it.value.remove(productId)

            if (it.value.isEmpty()) {
                markedForRemove += it.key
                emitSyncRequest(it.key, false)
            }
        }

        // Entries are removed after the loop, because removing them during iteration would throw
        // ConcurrentModificationException.
        markedForRemove.forEach(itemsByList::remove)
    }
}
