package com.renmero.mobile.android.feature.common.network

import android.app.Application
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.feature.basket.ui.mapper.ProductToOrderItemUiModelMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.UnavailableItemMapper
import com.renmero.mobile.android.feature.order.ui.mapper.OrderListItemMapper
import com.renmero.mobile.android.feature.product.card.ui.mapper.ProductCardMapperImpl
import com.renmero.mobile.android.feature.quickadd.ui.summary.QuickAddSummaryMapper
import com.renmero.mobile.android.feature.quickadd.ui.summary.SummaryOrderHelper
import com.renmero.mobile.android.lib.product.ui.mapper.ProductSummaryMapper
import com.renmero.mobile.android.network.ImageUrlProvider
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.core.basket.domain.model.CartUnavailableItem
import com.renmero.mobile.core.basket.domain.model.UnavailableReason
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Product images are asked for at the size they are drawn at (here at mdpi), never at 0 px. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageRequestSizeTest {

    private val app = RuntimeEnvironment.getApplication()
    private val urls = ImageUrlBuilder { "https://shop/$it" }
    /**
     * A zero price in EUR fills the required price fields, since prices play no part in image
     * URLs.
     */
    private val zero = Money.zero(CurrencyUnit.EUR)
    /**
     * Only imageIds matters here. The other fields carry the smallest values the constructor
     * accepts.
     */
    private val product = ProductItem(
        productId = "p1", retailerProductId = "p1", placementTrackId = null, description = "Milk", productSize = "",
        isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
        isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
        inCurrentCatalog = true, imageIds = listOf("milk.jpg"), guaranteedProductLife = null, available = true,
        basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null,
        additionalProductCharge = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0,
        isVerifiedPurchase = false, categoryPath = emptyList(),
    )

    /**
     * Width and height are both set to the same size, so every expected image is square.
     */
    private fun url(size: Int) = "https://shop/v2/images/milk.jpg?format=webp&width=$size&height=$size"

    @Test
    fun productCardsWithNoSizeOfTheirOwnUseTheCardImageSize() {
        // The null second argument gives the card no size of its own, so the mapper is expected to
        // fall back to 120.
        val image = ProductCardMapperImpl(app, urls).map(product, null)
        assertEquals(120, image.imageSize)
        assertEquals(url(120), image.imageUrl)
    }

    @Test
    fun orderItemThumbnailsAreAskedForAtTheirDrawnSize() {
        // Both order mappers must agree on 48. The second one gets its URLs through an
        // ImageUrlProvider that forwards to the same builder.
        assertEquals(url(48), OrderListItemMapper(urls, app.resources, fake()).mapProduct(product).itemImageUrl)
        val provider = ImageUrlProvider { id, size -> urls.buildUrl(id, size) }
        assertEquals(url(48), ProductToOrderItemUiModelMapper(provider, app.resources).map(product).itemImageUrl)
    }

    @Test
    fun quickAddAndUnavailableItemsAskForTheMicroCardImageSize() {
        val quickAdd = QuickAddSummaryMapper(
            app.resources, urls, fake<MoneyFormatter>(), ProductSummaryMapper(null, null),
            SummaryOrderHelper(DateTimeFormatter2(fake(), fake(), fake(), fake())),
        )
        // The only image id is "milk.jpg", so the URL for that id is expected at 48.
        assertEquals(url(48), quickAdd.imageUrl(listOf("milk.jpg")))
        val unavailable = UnavailableItemMapper(fake(), app.resources, urls, DateTimeFormatter2(fake(), fake(), fake(), fake()))
        // Any unavailable reason will do; the first enum value and a quantity of 1 only fill the
        // constructor.
        assertEquals(url(48), unavailable.getImageUrl(CartUnavailableItem(product, 1, UnavailableReason.values().first())))
    }
}
