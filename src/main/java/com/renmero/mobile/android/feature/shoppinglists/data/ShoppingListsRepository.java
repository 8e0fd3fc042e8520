/*
 * Declares the data contract for shopping lists: two Flow streams to observe lists and summaries,
 * a plain pending count, and suspend operations that fetch, refresh, save and delete lists and
 * add, check, uncheck or rename items. Each use case here forwards to one of these calls.
 */
package com.renmero.mobile.android.feature.shoppinglists.data;

import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.NetworkException2;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ShoppingListsRepository {
    Flow observeSummaries();

    Flow observeLists();

    Integer getPendingCount();

    Object fetchLists(Continuation continuation);

    Object getList(String listId, Continuation continuation);

    Object refreshList(String listId, Continuation continuation);

    /**
     * saveList is the only operation declared to throw NetworkException2.
     */
    Object saveList(String listId, List<String> productIds, Continuation continuation) throws NetworkException2;

    Object addItem(UUID id, String name, Continuation continuation);

    Object checkItem(String listId, String productId, Continuation continuation);

    Object uncheckItem(String listId, String productId, Continuation continuation);

    Object renameItem(String listId, String name, Continuation continuation);

    Object deleteList(String listId, Continuation continuation);
}
