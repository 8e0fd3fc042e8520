/*
 * Declares the Retrofit endpoints for product lists: creating, renaming and deleting lists, adding
 * and removing single products, copying a list into the active basket, and reading one list, all
 * lists or a basic form of the lists. Each method is a suspend call whose path placeholders are
 * filled from its annotated parameters, with request and response bodies typed as the imported
 * DTOs.
 */
package com.renmero.mobile.android.feature.shoppinglists.data

import com.renmero.mobile.android.feature.shoppinglists.data.dto.AddShoppingListToBasketResultDto
import com.renmero.mobile.android.feature.shoppinglists.data.dto.BasicShoppingListDto
import com.renmero.mobile.android.feature.shoppinglists.data.dto.CreateShoppingListDto
import com.renmero.mobile.android.feature.shoppinglists.data.dto.CreateShoppingListResultDto
import com.renmero.mobile.android.feature.shoppinglists.data.dto.EditShoppingListDto
import com.renmero.mobile.android.feature.shoppinglists.data.dto.ShoppingListDto
import java.util.UUID
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ShoppingListsApi {

    @PUT("v1/product-lists/{listId}")
    suspend fun renameProductList(
        @Path("listId") listId: String,
        @Body body: EditShoppingListDto
    )

    @POST("v1/product-lists")
    suspend fun createProductList(@Body body: CreateShoppingListDto): CreateShoppingListResultDto

    @DELETE("v1/product-lists/{listId}")
    suspend fun deleteProductList(@Path("listId") listId: String)

    /**
     * The retailer product ID fills the productId path segment. The call returns no body, so any
     * failure reaches the caller as an exception from Retrofit.
     */
    @PUT("v1/product-lists/{listId}/products/{productId}")
    suspend fun addProductToList(
        @Path("listId") listId: String,
        @Path("productId") retailerProductId: String
    )

    @DELETE("v1/product-lists/{listId}/products/{productId}")
    suspend fun removeProductFromList(
        @Path("listId") listId: String,
        @Path("productId") retailerProductId: String
    )

    /**
     * The analytics source ID travels as a request header, while the list ID fills the path.
     */
    @POST("v1/product-lists/{listId}/add-products-to-active-basket")
    suspend fun addProductsToActiveBasket(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
        @Path("listId") listId: String
    ): AddShoppingListToBasketResultDto

    @GET("v1/product-lists/{listId}")
    suspend fun getProductList(@Path("listId") listId: String): ShoppingListDto

    @GET("v1/product-lists")
    suspend fun getProductLists(): List<ShoppingListDto>

    /**
     * The product ID is sent as the includingProduct query parameter.
     */
    @GET("v1/product-lists/basic")
    suspend fun getBasicProductLists(@Query("includingProduct") retailerProductId: String): List<BasicShoppingListDto>
}
