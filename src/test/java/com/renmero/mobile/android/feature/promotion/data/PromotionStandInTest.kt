package com.renmero.mobile.android.feature.promotion.data

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableReason
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.common.network.ImageUrlBuilder
import com.renmero.mobile.android.feature.promotion.data.mapper.PromotionDtoMapper
import com.renmero.mobile.android.feature.promotion.data.mapper.PromotionItemMapper
import com.renmero.mobile.android.feature.promotion.data.mapper.PromotionMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketDtoMapper
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository
import com.renmero.mobile.android.lib.filters.data.ProductFilterMapper
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartItemDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateResponseDto
import com.renmero.mobile.core.basket.domain.model.Basket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Adding a promotion's products over the app's Retrofit to the stand-in: the server's basket lines come back as the update information. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionStandInTest {

    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    private val zero = Money.zero(CurrencyUnit.GBP)
    private val basket = Basket(
        synchronized = true, itemsPerGroups = emptyList(), totals = Totals(zero, zero, zero, zero, zero, zero, null),
        checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
        checkoutCorrelationId = "correlation", orderId = "order-1", isCheckedOut = false, isOrderEdit = false,
        orderEditChangesBy = null, region = Region("r", "r", "r"), shippingGroupType = "standard",
    )
    private val updates = mutableListOf<CartUpdateResponseDto>()
    private val replaced = mutableListOf<List<*>>()

    private fun repository(productMapper: ProductItemMapper = unused()) = PromotionRepositoryImpl(
        standInRetrofit(server).create(PromotionApi::class.java),
        PromotionDtoMapper(fake<BasketDtoMapper> { _, args -> updates += args!![1] as CartUpdateResponseDto; basket }, productMapper),
        PromotionMapper(unused(), ProductFilterMapper()),
        PromotionItemMapper(DateTimeFormatter2(fake(), fake(), fake(), fake()), fake(), ImageUrlBuilder { it }, RuntimeEnvironment.getApplication().resources, fake()),
        fake<BasketRepository> { name, args -> if (name == "replaceBasket") replaced += args!![0] as List<*>; Unit },
        AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    )

    @Test
    fun applyingAPromotionPutsEachGroupsProductInTheServersBasket() = runBlocking {
        val result = repository().applyPromotion(null, "promo-breakfast")

        assertSame(basket, result.basket)
        assertEquals(emptyList<Any>(), result.unavailableItems)
        assertEquals(mapOf("p-1004" to 1, "p-1005" to 1), server.state.basket.toMap())
        val lines = updates.single().items.associate { it.productId to it.quantity }
        assertEquals(mapOf("p-1004" to 1, "p-1005" to 1), lines)
        assertEquals(emptyList<Any>(), updates.single().errors)
        assertEquals(lines, replaced.single().associate { (it as CartItemDto).productId to it.quantity })
    }

    /** A product the promotion would take over the most a basket may hold comes back unavailable for that reason (the app's FULLY_EXCEEDED_MAX_QUANTITY), not as an unknown one. */
    @Test
    fun aProductOverTheMaximumQuantityIsUnavailableAsExceeded() = runBlocking {
        server.state.config["MaxQuantityPerProduct"] = "2"
        server.state.basket["p-1004"] = 2
        val item = ProductItem(
            productId = "p-1004", retailerProductId = "p-1004", placementTrackId = null, description = "p-1004", productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null,
            regular = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0, isVerifiedPurchase = false,
            categoryPath = emptyList(), productRatingSummary = null,
        )

        val result = repository(fake { _, _ -> item }).applyPromotion(null, "promo-breakfast")

        val unavailable = result.unavailableItems.single()
        assertEquals(UnavailableReason.FULLY_EXCEEDED_MAX_QUANTITY, unavailable.unavailableReason)
        assertEquals(1, unavailable.quantityMissing)
    }
}
