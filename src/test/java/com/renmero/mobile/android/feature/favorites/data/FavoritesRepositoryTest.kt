/*
 * Checks the favourites repository against a fake FavoritesApi that records every call by name and
 * argument list. A page fetch must send its sort, its token and only the selected filters,
 * encoded, and must copy the token and count from the returned page. Removing a favourite must
 * send a one-id list. The test also checks how a FavoriteUpdateEvent rewrites a listed product.
 * Unconfined dispatchers and runBlocking make each suspend call finish before the asserts run.
 */
package com.renmero.mobile.android.feature.favorites.data

import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Filter
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.favorites.data.network.FavoritesApi
import com.renmero.mobile.android.feature.favorites.data.network.FavoritesListDto
import com.renmero.mobile.android.feature.favorites.data.network.FavoritesResponseMapper
import com.renmero.mobile.android.feature.favorites.domain.FavoriteUpdateEvent
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.CatalogPageDtoV3
import com.renmero.mobile.android.lib.filters.data.FilterQueryBuilder
import com.renmero.mobile.android.lib.filters.data.ProductFilterMapper
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Favourites requests (a page with its token, sort and encoded filters; removing one product) and how a favourite change updates a listed product. */
class FavoritesRepositoryTest {

    /**
     * Each entry is the API method name with its request arguments, in call order, so an assert
     * can compare whole call sequences.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * The total of 7 and next token "t3" are the values the first test expects the repository to
     * pass through unchanged.
     */
    private val page = CatalogPageDtoV3(
        emptyList(), emptyList(), 7, emptyList(), emptyList(), emptyList(), "Favourites", null, null, null, "t3", null, null,
    )
    /**
     * Drops the trailing continuation argument a suspend call carries, so only request arguments
     * are recorded; getFavorites answers with the page and any other method with Unit.
     */
    private val api = fake<FavoritesApi> { name, args -> calls += name to args!!.dropLast(1).toList(); if (name == "getFavorites") page else Unit }
    /**
     * The product mapper returns no items, so these tests look only at request arguments and
     * paging fields, not at mapped products.
     */
    private val repository = FavoritesRepository(
        api, FavoritesEventBus(), FilterQueryBuilder,
        FavoritesResponseMapper(fake<ProductItemMapper> { _, _ -> emptyList<ProductItem>() }, ProductFilterMapper(), FilterQueryBuilder),
        AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    )

    @Test
    fun aPageIsAskedWithItsTokenSortAndEncodedSelectedFilters() = runBlocking {
        // Only S is selected, so M must not appear in the request.
        val size = FilterGroup("size", "Size", false, listOf(Filter(id = "s", label = "S", isSelected = true), Filter(id = "m", label = "M", isSelected = false)))
        val data = repository.fetchFavoritesPage("t2", "price-asc", listOf(size))

        // Expected order is sort, filters, null, token, then the two numbers; the filter is sent
        // as size=s with the equals sign percent-encoded to %3D.
        assertEquals(listOf("getFavorites" to listOf("price-asc", "size%3Ds", null, "t2", 100, 100)), calls)
        assertEquals("t3", data.nextPageToken)
        assertEquals(7, data.totalProductCount)
    }

    @Test
    fun removingSendsTheOneProductAndUnfavouritingClearsOnlyThatProductsRating() = runBlocking {
        // Removing one id must make exactly one removeFavorites call carrying a list with just
        // that id.
        repository.removeFavorite("p1")
        assertEquals(listOf("removeFavorites" to listOf<Any?>(FavoritesListDto(listOf("p1")))), calls)

        val rated = product("p1")
        // An event for the product's own id turns isFavorite off and drops its rating summary.
        val unfavourited = FavoriteUpdateEvent("p1", false).mapItem(rated)
        assertEquals(false, unfavourited.isFavorite)
        assertNull(unfavourited.productRatingSummary)
        // An event for another id must return the item equal to the input, rating kept.
        assertEquals(rated, FavoriteUpdateEvent("p2", false).mapItem(rated))
    }

    /**
     * The product starts favourited with a 4.5 rating from 12 reviews, so the cleared fields show
     * a change.
     */
    private fun product(id: String): ProductItem {
        val zero = Money.zero(CurrencyUnit.EUR)
        return ProductItem(
            productId = id, retailerProductId = id, placementTrackId = null, description = id, productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = true, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null,
            regular = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0, isVerifiedPurchase = false,
            categoryPath = emptyList(), productRatingSummary = ProductRatingSummary(4.5f, 12),
        )
    }
}
