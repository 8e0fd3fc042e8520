/*
 * Builds FavoritesGridFactory on the app's real product card mapper, created with the Robolectric
 * application context, so card text is formatted as it would be in the app. Each test passes one
 * clustered favourite to buildGridItem and casts the resulting cell's content to the type it
 * expects. A failed cast fails the test. The case without a product must give the cluster's
 * show-all tile, wired to the first click callback. The case with a product must give a card with
 * the preview product's name, prices and promotion.
 */
package com.renmero.mobile.android.feature.search.grid

import android.app.Application
import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.common.domain.model.product.Cluster
import com.renmero.mobile.android.core.grid.model.GridItem
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.lib.product.grid.content.ProductCellContent
import com.renmero.mobile.android.lib.product.grid.mapper.ProductGridMapper
import com.renmero.mobile.android.lib.product.ui.composables.ProductPreviews
import com.renmero.mobile.android.lib.product.ui.model.ClusteredProductItemWithId
import com.renmero.mobile.android.lib.product.ui.model.ProductPromotionItemUIModel
import com.renmero.mobile.android.lib.search.grid.content.ShowAllFavoritesContent
import com.renmero.mobile.android.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Favourites grid cells, their cards drawn by the app's card mapper: a clustered favourite without a product becomes the
 * cluster's "show all favourites" tile; one with a product becomes its card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesGridFactoryTest {

    private val factory = FavoritesGridFactory(ProductGridMapper(productCardMapper(RuntimeEnvironment.getApplication())))

    @Test
    fun aMissingProductGivesTheShowAllTileOfItsCluster() {
        // The cluster's second value, "Dairy", is used in the tile key checked below.
        val cluster = Cluster("FAVOURITES", "Dairy", null, listOf("a", "b", "c"), emptyList(), true)
        var clicks = 0

        // The product is null and the count is 3. The first of the three trailing lambdas counts
        // clicks, and the other two do nothing.
        val item = factory.buildGridItem(
            ClusteredProductItemWithId(cluster, null, 3, false, true), null, ScreenName.FAVOURITES, "milk", false, null,
            { clicks++ }, {}, {},
        )

        val content = (item as GridItem.Cell).content as ShowAllFavoritesContent
        // The key is "show_all_favorites_" followed by the cluster's "Dairy".
        assertEquals("show_all_favorites_Dairy", content.key)
        // The count comes from the item's own 3, not from the cluster's three ids.
        assertEquals(3, content.limitedFavoritesCount)
        assertEquals("milk", content.searchTerm)
        // Calling onClick on the tile must reach the first lambda exactly once.
        content.onClick()
        assertEquals(1, clicks)
    }

    @Test
    fun aFavouriteWithAProductBecomesItsCardWithItsNamePriceAndOffer() {
        val cluster = Cluster("FAVOURITES", "Dairy", null, listOf("p1"), emptyList(), false)
        val product = ProductPreviews.createProductWithPrice("p1")

        // A product is present here, so the same call gives a product card. The second argument is
        // a fake built from its inferred type.
        val item = factory.buildGridItem(
            ClusteredProductItemWithId(cluster, product, 0, true, false), fake(), ScreenName.FAVOURITES, "milk", false, null, {}, {}, {},
        )

        val card = ((item as GridItem.Cell).content as ProductCellContent).uiModel
        assertEquals("Alpro Long Life Soya Unsweetened Milk Alternative", card.titleUIModel.title)
        // The expected strings come from the preview product after the card mapper formats them.
        // price is the current price and oldPrice is the earlier one.
        assertEquals("£2.30", card.price.price)
        assertEquals("£2.40", card.price.oldPrice)
        // The non-null assertion fails the test if the card has no promotion model. Every
        // promotion is cast to the item model so its description can be read.
        assertEquals(listOf("Combo - breakfast for £2.50"), card.promotionUIModel!!.promotions.map { (it as ProductPromotionItemUIModel).description })
    }
}
