/*
 * Builds the favourites grid from real mappers, grid engine and advert rules, then reads back the
 * cells row by row. One within-grid product-card advert and three saved products must come out as
 * two rows of two, with the advert in the second cell of the first row. The advert cell must keep
 * its image URL. Tapping it must reach the screen's onBannerClick callback with the advert and the
 * click arguments. The callbacks fake records only that method and answers null to every call.
 */
package com.renmero.mobile.android.feature.favorites.grid

import android.app.Application
import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.ui.WindowSizeClassProvider
import com.renmero.mobile.android.core.grid.engine.GridEngine
import com.renmero.mobile.android.core.grid.engine.GridItemSequencer
import com.renmero.mobile.android.core.grid.model.GridElement
import com.renmero.mobile.android.core.grid.model.GridRow
import com.renmero.mobile.android.feature.advertisement.grid.AdvertGridItemMapper
import com.renmero.mobile.android.feature.advertisement.grid.BannerGridSpecMapper
import com.renmero.mobile.android.feature.favorites.ui.FavoritesScreenCallbacks
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.feature.product.grid.mappers.ProductGridItemMapper
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.grid.content.ProductAdBannerContent
import com.renmero.mobile.android.lib.advertisement.grid.rules.AdvertisementGridRules
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertBannerMapper
import com.renmero.mobile.android.lib.advertisement.ui.mapper.GridItemMerger
import com.renmero.mobile.android.lib.advertisement.util.WebpUrlBuilder
import com.renmero.mobile.android.lib.product.grid.content.ProductCellContent
import com.renmero.mobile.android.lib.product.grid.mapper.ProductGridMapper
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import java.util.UUID
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The favourites grid as the app builds it: the saved products in rows of two, with the shop's in-grid advert at its place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesGridBuilderTest {

    /**
     * All products cost zero so price formatting plays no part in the layout checks.
     */
    private val zero = Money.zero(CurrencyUnit.GBP)

    /**
     * The name goes into description, which is the label the assertions read back from product
     * cells.
     */
    private fun product(id: String, name: String) = ProductItem(
        productId = id, retailerProductId = id, placementTrackId = null, description = name, productSize = "",
        isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
        isFavorite = true, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
        inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
        basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null,
        regular = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0, isVerifiedPurchase = false, categoryPath = emptyList(),
    )

    @Test
    fun theFavouritesAndTheInGridAdvertShowInRowsAndTheAdvertsTapReachesTheScreen() {
        val context = RuntimeEnvironment.getApplication()
        val banners = AdvertBannerMapper(WindowSizeClassProvider(context), WebpUrlBuilder())
        // The same mapper chain the app uses: banner specs and product cells are both mapped, then
        // the engine and sequencer lay them into rows.
        val builder = FavoritesGridBuilder(
            AdvertisementGridRules(GridItemMerger()),
            FavoritesGridMapper(
                BannerGridSpecMapper(banners, AdvertGridItemMapper(banners)),
                ProductGridItemMapper(ProductGridMapper(productCardMapper(context))),
                productCardMapper(context),
            ),
            GridEngine(),
            GridItemSequencer(),
        )
        // The image URL is checked later on the advert cell, so the mapping must pass it through
        // unchanged.
        val image = ProductsAdBanner.BannerImage("https://ads/b1.png", ProductsAdBanner.BannerResolution(640, 480), null, "Cheese offer", "img-1")
        // Placed WITHIN_GRID in PRODUCT_CARD format, this advert takes a product-sized cell among
        // the favourites.
        val advert = ProductsAdBanner(
            "b1", "item-1", "Cheese offer", "cheese", listOf(image), AdPlacement2.WITHIN_GRID, ContentSource.UNKNOWN, emptyList(),
            AdFormat.PRODUCT_CARD, 2, null, null, null,
        )
        val taps = mutableListOf<List<Any?>>()
        // Every callback returns null; only onBannerClick has its arguments kept, one list per
        // tap.
        val screen = fake<FavoritesScreenCallbacks> { name, args -> if (name == "onBannerClick") taps += args!!.toList(); null }
        val deps = FavoritesGridAssemblyDeps(ScreenName.FAVOURITES, null, screen, unused<ProductListener>(), { _, _ -> }, AdPlacement.FAVOURITE, false)

        // One advert, three products, no other entries and a count of 2; the expected layout below
        // is two cells per row.
        val rows = builder.buildGrid(
            listOf(advert), listOf(product("p-1", "Butter"), product("p-2", "Milk"), product("p-3", "Eggs")), emptyList<Any>(), 2, deps, false,
        )

        // Every row must be a CellGroup of Cells; any other row or element type fails on the cast.
        val shown = rows.map { row ->
            (row as GridRow.CellGroup).items.map { (it as GridElement.Cell).cell.content }
        }
        // Product cells are labelled by description and the advert by its key without the
        // "product_ad_" prefix, which gives b1 for this advert.
        assertEquals(
            listOf(listOf("Butter", "b1"), listOf("Milk", "Eggs")),
            shown.map { row -> row.map { (it as? ProductCellContent)?.uiModel?.product?.description ?: (it as ProductAdBannerContent).key.removePrefix("product_ad_") } },
        )
        val advertCell = shown[0][1] as ProductAdBannerContent
        // The advert cell keeps the banner image URL exactly as given.
        assertEquals("https://ads/b1.png", advertCell.bannerViewState.bannerImageItem.url)

        advertCell.onClick("favourites", "grid")
        // One tap is expected, carrying the advert itself, the two click strings, then 2 and null.
        assertEquals(listOf(listOf(advert, "favourites", "grid", 2, null)), taps)
    }
}
