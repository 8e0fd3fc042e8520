/*
 * Tests ShoppingListRepositoryImpl.getList together with its observeLists stream, through a real
 * ShoppingListsNetworkDataSource over a hand-written ShoppingListsApi. The API's
 * getBasicProductLists returns whatever basicLists holds at call time. Mappers that this path
 * never uses are reflection proxies that throw, so any unexpected use fails the test. The stream
 * is collected in the background first, and then getList runs three times with changing membership
 * flags before the emitted events and the pending count are checked.
 */
package com.renmero.mobile.android.feature.shoppinglists.data

import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.ShoppingListsNetworkDataSource
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper.ListSummaryMapper
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper.MemberMapper
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper.ShoppingListDetailMapper
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper.ShoppingListMapper
import com.renmero.mobile.android.feature.shoppinglists.data.dto.AddShoppingListToBasketResultDto
import com.renmero.mobile.android.feature.shoppinglists.data.dto.BasicShoppingListDto
import com.renmero.mobile.android.feature.shoppinglists.data.dto.CreateShoppingListDto
import com.renmero.mobile.android.feature.shoppinglists.data.dto.CreateShoppingListResultDto
import com.renmero.mobile.android.feature.shoppinglists.data.dto.EditShoppingListDto
import com.renmero.mobile.android.feature.shoppinglists.data.dto.ShoppingListDto
import com.renmero.mobile.android.feature.shoppinglists.domain.ListUpdateEvent
import com.renmero.mobile.android.lib.product.data.mapper.OrderChangesMapper
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class ShoppingListRepositoryImplTest {

    /**
     * This is a var so that each getList call in the test sees a different server answer.
     */
    private var basicLists: List<BasicShoppingListDto> = emptyList()

    /**
     * Only getBasicProductLists and getProductLists return data. Methods whose result types this
     * test never needs throw, and the Unit-returning calls do nothing.
     */
    private val api = object : ShoppingListsApi {
        override suspend fun renameProductList(listId: String, body: EditShoppingListDto) = Unit
        override suspend fun createProductList(body: CreateShoppingListDto): CreateShoppingListResultDto = error("not used")
        override suspend fun deleteProductList(listId: String) = Unit
        override suspend fun addProductToList(listId: String, retailerProductId: String) = Unit
        override suspend fun removeProductFromList(listId: String, retailerProductId: String) = Unit
        override suspend fun addProductsToActiveBasket(analyticsSourceId: UUID, listId: String): AddShoppingListToBasketResultDto = error("not used")
        override suspend fun getProductList(listId: String): ShoppingListDto = error("not used")
        override suspend fun getProductLists(): List<ShoppingListDto> = emptyList()
        override suspend fun getBasicProductLists(retailerProductId: String): List<BasicShoppingListDto> = basicLists
    }

    /**
     * Creates a JDK dynamic proxy in which every method call throws; T must therefore be an
     * interface, or newProxyInstance fails.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not used") } as T

    private val productMapper = unused<ProductItemMapper>()
    private val repository = ShoppingListRepositoryImpl(
        ShoppingListsNetworkDataSource(
            api,
            ShoppingListMapper(unused<OrderChangesMapper>(), productMapper),
            ShoppingListDetailMapper(productMapper),
            MemberMapper(),
            ListSummaryMapper(),
        ),
    )

    @Test
    fun `a product's lists report a sync request only when the product enters or leaves every list`() = runTest {
        val events = mutableListOf<Any>()
        // UnconfinedTestDispatcher runs the collector eagerly, so each emission is in events
        // before getList returns. backgroundScope cancels the collector when the test ends.
        backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { repository.observeLists().collect { events += it } }

        // First call, with flags [true, null]: this is expected to emit ListUpdateEvent("product",
        // true).
        basicLists = listOf(BasicShoppingListDto("list1", "One", true), BasicShoppingListDto("list2", "Two", null))
        // Every returned dto comes back as a list, and server order is kept.
        assertEquals(listOf("list1", "list2"), repository.getList("product").map { it.id })
        // Still on a list: no new request.
        basicLists = listOf(BasicShoppingListDto("list1", "One", true), BasicShoppingListDto("list2", "Two", true))
        // With flags [true, true] the product is still on a list, and this call adds no event.
        repository.getList("product")
        basicLists = listOf(BasicShoppingListDto("list1", "One", false))
        // Now the only list has false, so the product has left every list and this call is
        // expected to emit the false event.
        repository.getList("product")

        // Exactly two events: true after the first call and false after the third, which confirms
        // that the second call stayed silent.
        assertEquals(listOf(ListUpdateEvent("product", true), ListUpdateEvent("product", false)), events)
        assertEquals(1, repository.getPendingCount())
    }
}
