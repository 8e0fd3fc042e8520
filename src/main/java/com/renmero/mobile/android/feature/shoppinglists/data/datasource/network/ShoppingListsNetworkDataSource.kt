/*
 * Wraps the product-list API in suspend functions that convert response DTOs into domain objects
 * through injected mappers and turn certain backend error reasons into local exceptions. The
 * create and add-product calls catch ResponseErrorException and compare its errorReason. A
 * matching reason becomes MaxListsReachedException or ResponseException, and any other error is
 * rethrown unchanged. Rename, delete and remove return the API result without mapping.
 */
package com.renmero.mobile.android.feature.shoppinglists.data.datasource.network

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseErrorException
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsApi
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.NetworkException2 as MaxListsReachedException
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper.ListSummaryMapper
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper.MemberMapper
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper.ShoppingListDetailMapper
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper.ShoppingListMapper
import com.renmero.mobile.android.feature.shoppinglists.data.dto.CreateShoppingListDto
import com.renmero.mobile.android.feature.shoppinglists.data.dto.EditShoppingListDto
import java.util.UUID
import javax.inject.Inject

class ShoppingListsNetworkDataSource @Inject constructor(
    private val api: ShoppingListsApi,
    private val activeBasketMapper: ShoppingListMapper,
    private val listMapper: ShoppingListDetailMapper,
    private val createdListMapper: MemberMapper,
    private val basicListMapper: ListSummaryMapper,
) {

    suspend fun renameProductList(listId: String, listName: String) =
        api.renameProductList(listId, EditShoppingListDto(listName))

    // The backend's list limit error is translated into a dedicated exception
    @Throws(MaxListsReachedException::class)
    suspend fun createProductList(listName: String, products: List<String>) =
        try {
            // The list name and the initial product IDs go in one request body, and the
            // created-list response is converted by the MemberMapper.
            createdListMapper.map(api.createProductList(CreateShoppingListDto(listName, products)))
        } catch (e: Exception) {
            // Example: an errorReason of MAX_LISTS_REACHED leaves here as
            // MaxListsReachedException. A ResponseErrorException with any other reason, or any
            // other exception type, is rethrown as is.
            when (e) {
                is ResponseErrorException -> when (e.errorReason) {
                    "MAX_LISTS_REACHED" -> throw MaxListsReachedException()
                    else -> throw e
                }
                else -> throw e
            }
        }

    suspend fun deleteProductList(listId: String) =
        api.deleteProductList(listId)

    suspend fun addProductToList(listId: String, retailerProductId: String) =
        try {
            api.addProductToList(listId, retailerProductId)
        } catch (e: Exception) {
            // Only the MAX_PRODUCTS_REACHED reason is replaced, by a ResponseException built
            // without the caught error. Everything else propagates unchanged.
            when (e) {
                is ResponseErrorException -> when (e.errorReason) {
                    "MAX_PRODUCTS_REACHED" -> throw ResponseException()
                    else -> throw e
                }
                else -> throw e
            }
        }

    suspend fun removeProductFromList(listId: String, retailerProductId: String) =
        api.removeProductFromList(listId, retailerProductId)

    /**
     * The result of copying the list into the active basket is converted by the
     * ShoppingListMapper.
     */
    suspend fun addProductsToActiveBasket(analyticsSourceId: UUID, listId: String) =
        activeBasketMapper.map(api.addProductsToActiveBasket(analyticsSourceId, listId))

    suspend fun getProductList(listId: String) =
        listMapper.map(api.getProductList(listId))

    /**
     * Each list goes through the same detail mapper as getProductList, keeping the response order.
     * An empty response gives an empty list.
     */
    suspend fun getProductLists() =
        api.getProductLists().map {
            listMapper.map(it)
        }

    suspend fun getBasicProductLists(retailerProductId: String) =
        api.getBasicProductLists(retailerProductId).map {
            basicListMapper.map(it)
        }

    companion object
}
