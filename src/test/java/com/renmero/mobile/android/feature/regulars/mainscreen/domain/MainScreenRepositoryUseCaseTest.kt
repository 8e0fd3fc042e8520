/*
 * Tests MainScreenRepositoryUseCase's paging against a repository proxy that records the two Int
 * arguments of each fetchRegulars call and returns page. Regular products come first in a listing,
 * and every product from the first one without a regular onward goes to the other list; a page
 * shorter than pageSize ends paging, and the next fetch's offset is the size of both lists
 * together.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.domain

import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.feature.regulars.common.data.RegularsRepository
import com.renmero.mobile.android.feature.regulars.mainscreen.model.RegularsListing
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MainScreenRepositoryUseCaseTest {

    private val requests = mutableListOf<Pair<Int, Int>>()
    private var page: List<ProductItem> = emptyList()

    /**
     * Any call other than fetchRegulars fails the check; the suspend call's continuation arrives
     * as a trailing argument and is ignored, and returning page directly answers it without
     * suspending.
     */
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RegularsRepository::class.java)) { _, m, args ->
        check(m.name == "fetchRegulars")
        requests += (args[0] as Int) to (args[1] as Int)
        page
    } as RegularsRepository

    private val useCase = MainScreenRepositoryUseCase(repository)

    /**
     * Description equals id, and regular is either WEEKLY 1 or null; only whether it is present
     * decides which list a product lands in.
     */
    private fun product(id: String, regular: Boolean): ProductItem {
        val zero = Money.zero(CurrencyUnit.EUR)
        return ProductItem(
            productId = id, retailerProductId = id, placementTrackId = null, description = id, productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null,
            regular = if (regular) Regular(Regular.Frequency.WEEKLY, 1) else null, crossSell = false, taxCodes = emptyList(),
            numberOfAlternatives = 0, isVerifiedPurchase = false, categoryPath = emptyList(),
        )
    }

    @Test
    fun productsAfterTheFirstWithoutARegularGoToTheOtherList() = runBlocking {
        page = listOf(product("a", true), product("b", false), product("c", true))
        val listing = useCase.loadPage(pageSize = 3)

        // Asked for a page size of 3 at offset 0.
        assertEquals(listOf(3 to 0), requests)
        assertEquals(listOf("a"), listing.regularProducts.map { it.productId })
        // c has a regular but comes after b, so it stays in the other list.
        assertEquals(listOf("b", "c"), listing.otherProducts.map { it.productId })
        // Three items for a page size of 3 leaves more set.
        assertTrue(listing.more)
    }

    @Test
    fun aShortPageEndsPagingAndTheNextPageStartsAfterBothLists() = runBlocking {
        page = listOf(product("d", true))
        val listing = useCase.refreshProducts(
            RegularsListing(listOf(product("a", true)), listOf(product("b", false)), pageSize = 3),
        )

        // Offset 2 is the one regular plus the one other product already held.
        assertEquals(listOf(3 to 2), requests)
        // d is a regular but lands after b, since the other list has already started.
        assertEquals(listOf("b", "d"), listing.otherProducts.map { it.productId })
        // One item against a page size of 3 ends paging.
        assertFalse(listing.more)

        // With more false, refreshing again returns an equal listing and fetches nothing.
        assertEquals(listing, useCase.refreshProducts(listing))
        assertEquals(1, requests.size)
    }
}
