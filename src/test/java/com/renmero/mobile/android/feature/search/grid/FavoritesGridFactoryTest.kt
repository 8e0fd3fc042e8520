package com.renmero.mobile.android.feature.search.grid

import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.product.Cluster
import com.renmero.mobile.android.core.grid.model.GridItem
import com.renmero.mobile.android.lib.product.grid.mapper.ProductGridMapper
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import com.renmero.mobile.android.lib.product.ui.model.ClusteredProductItemWithId
import com.renmero.mobile.android.lib.search.grid.content.ShowAllFavoritesContent
import org.junit.Assert.assertEquals
import org.junit.Test

/** A clustered favourite without a product becomes the cluster's "show all favourites" tile. */
class FavoritesGridFactoryTest {

    private val unusedViewMapper = object : ProductViewMapper {
        override fun mapBadge(productItem: ProductItem) = error("not used")
        override fun map(productItem: ProductItem, firstFlag: Boolean, secondFlag: Boolean, optionalFlag: Boolean?, thirdFlag: Boolean, fourthFlag: Boolean, text: String?) = error("not used")
        override fun mapPrice(productItem: ProductItem) = error("not used")
        override fun mapTitle(productItem: ProductItem) = error("not used")
    }

    @Test
    fun aMissingProductGivesTheShowAllTileOfItsCluster() {
        val cluster = Cluster("FAVOURITES", "Dairy", null, listOf("a", "b", "c"), emptyList(), true)
        var clicks = 0

        val item = FavoritesGridFactory(ProductGridMapper(unusedViewMapper)).buildGridItem(
            ClusteredProductItemWithId(cluster, null, 3, false, true), null, ScreenName.FAVOURITES, "milk", false, null,
            { clicks++ }, {}, {},
        )

        val content = (item as GridItem.Cell).content as ShowAllFavoritesContent
        assertEquals("show_all_favorites_Dairy", content.key)
        assertEquals(3, content.limitedFavoritesCount)
        assertEquals("milk", content.searchTerm)
        content.onClick()
        assertEquals(1, clicks)
    }
}
