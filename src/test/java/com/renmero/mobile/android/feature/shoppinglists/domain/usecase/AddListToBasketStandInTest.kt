/*
 * Runs LoadShoppingListUseCase.load against a started LocalServer, through Retrofit built by
 * standInRetrofit, using the real network data source and mappers, and checks the add-to-basket
 * result. The server state is seeded first with a per-product maximum of 1, one unit of p-1004
 * already in the basket, and a list holding p-1004 and p-1006. The product mapper is built from
 * real mappers, plus a ListMapper that yields no promotions, a price formatter that returns the
 * amount unchanged, and a flag flow fixed at false. The server is stopped in finally, so a failed
 * assertion does not leave it running.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.usecase

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ItemPromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableReason
import com.renmero.mobile.android.feature.product.data.mapper.CertificationMapper
import com.renmero.mobile.android.feature.product.data.mapper.LocalizedTextMapper
import com.renmero.mobile.android.feature.product.data.mapper.ProductCommonMapper
import com.renmero.mobile.android.feature.product.data.mapper.ProductMapper
import com.renmero.mobile.android.feature.product.data.mapper.ProductOrderChangeMapper
import com.renmero.mobile.android.feature.product.data.mapper.ProductTagMapper
import com.renmero.mobile.android.feature.product.data.mapper.ShelfLifeMapper
import com.renmero.mobile.android.feature.regulars.common.data.RegularsDtoMapper
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListRepositoryImpl
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsApi
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.ShoppingListsNetworkDataSource
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper.ListSummaryMapper
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper.MemberMapper
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper.ShoppingListDetailMapper
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper.ShoppingListMapper
import com.renmero.mobile.android.lib.product.data.mapper.ListMapper
import com.renmero.mobile.android.lib.product.data.mapper.PriceFormatter
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.ShopState
import localserver.standInRetrofit
import org.junit.Assert.assertEquals
import org.junit.Test

/** Adding a shopping list to the basket over the app's Retrofit to the stand-in: a product already at its limit comes back as a missing item the sheet explains as over the max quantity. */
class AddListToBasketStandInTest {

    @Test
    fun aProductAtItsLimitIsMissingAsOverTheMaxQuantity() {
        val server = LocalServer().start()
        try {
            val s = server.state
            // Config values are strings. With a maximum of 1 and one p-1004 already in the basket,
            // that product cannot take another unit.
            s.config["MaxQuantityPerProduct"] = "1"
            s.basket["p-1004"] = 1
            // The list holds two products, of which one is blocked by the limit, so only one of
            // the two can be added.
            s.shoppingLists += ShopState.ShoppingList("list-1", "Weekly", mutableListOf("p-1004", "p-1006"), ZonedDateTime.now(ZoneOffset.UTC))
            val products = ProductMapper(
                object : ListMapper {
                    // No item promotions are returned, so product mapping carries no promotions.
                    override fun map(itemPromotions: List<ItemPromotionDto>, couponPromotionsWithItemsNotSelected: Set<String>, promotions: List<PromotionDto>) = emptyList<ItemPromotion>()
                }, CertificationMapper(), RegularsDtoMapper(), LocalizedTextMapper(PriceFormatter { amount, _ -> amount }),
                ProductTagMapper(), ShelfLifeMapper(), ProductCommonMapper(), FlowUseCase { MutableStateFlow(false) },
            )
            // The trailing empty lambda is the use case's last constructor argument and does
            // nothing here.
            val useCase = LoadShoppingListUseCase(ShoppingListRepositoryImpl(ShoppingListsNetworkDataSource(
                standInRetrofit(server).create(ShoppingListsApi::class.java), ShoppingListMapper(ProductOrderChangeMapper(products), products),
                ShoppingListDetailMapper(products), MemberMapper(), ListSummaryMapper(),
            ))) { }

            // runBlocking is needed because the test body is not a coroutine; a fresh UUID is
            // passed as load's first argument.
            val result = runBlocking { useCase.load(UUID.randomUUID(), "list-1") }

            // One of the two listed products is added.
            assertEquals(1, result.addedItemCount)
            // The single missing item carries FULLY_EXCEEDED_MAX_QUANTITY. The cast fails if the
            // list holds an element of any other type.
            assertEquals(listOf(UnavailableReason.FULLY_EXCEEDED_MAX_QUANTITY), result.unavailableItems.map { (it as UnavailableItem).unavailableReason })
        } finally {
            server.stop()
        }
    }
}
