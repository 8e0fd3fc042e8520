package com.renmero.mobile.android.feature.promotion.data

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableReason
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.basket.data.BasketDataModule
import com.renmero.mobile.android.feature.basket.data.mapper.BasketCollectionMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketDataMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketModelMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketSectionMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketSummaryMapper
import com.renmero.mobile.android.feature.common.network.ImageUrlBuilder
import com.renmero.mobile.android.feature.promotion.data.mapper.PromotionDtoMapper
import com.renmero.mobile.android.feature.promotion.data.mapper.PromotionItemMapper
import com.renmero.mobile.android.feature.promotion.data.mapper.PromotionMapper
import com.renmero.mobile.android.feature.orderdetails.data.mapper.AnalyticsMapper
import com.renmero.mobile.android.feature.orderdetails.data.mapper.BasketDetailsMapper
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository
import com.renmero.mobile.android.lib.filters.data.ProductFilterMapper
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartItemDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Adding a promotion's products over the app's Retrofit to the stand-in: the server's basket lines come back as the update
 * information, and its cart as the basket (through the app's BasketDtoMapper).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionStandInTest {

    /**
     * Started as a field initializer rather than in a setup method, so it is already running
     * before any test body reads server.state.
     */
    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    /**
     * Zero pounds is used for every price of the hand-built product in the second test.
     */
    private val zero = Money.zero(CurrencyUnit.GBP)
    /**
     * Collects the first argument of each replaceBasket call; the first test expects exactly one
     * call, since it reads this list with single().
     */
    private val replaced = mutableListOf<List<*>>()

    /**
     * Builds the basket DTO mapper through BasketDataModule's provider, so the basket is mapped
     * the same way the app maps it. The BasketDataMapper named summary is passed both directly and
     * inside each BasketModelMapper. The given product mapper reaches only BasketDetailsMapper
     * here, plus PromotionDtoMapper in repository().
     */
    private fun basketMapper(productMapper: ProductItemMapper) = BasketDataMapper(LoyaltyMapper(), TimeRangeMapper(), ResultMapper(), SlotGroupMapper(SlotMapper()), SlotInfoMapper()).let { summary ->
        BasketDataModule.INSTANCE.provideBasketDtoMapper(
            PriceListMapper(), summary, TimeRangeMapper(), ResultMapper(), SlotInfoMapper(), BasketModelMapper(summary),
            BasketSectionMapper(PriceListMapper(), BasketModelMapper(summary)), BasketSummaryMapper(),
            BasketDetailsMapper(AnalyticsMapper(), productMapper), BasketCollectionMapper(),
        )
    }

    /**
     * The product mapper defaults to unused() because the first test maps no unavailable products;
     * the second test passes a fake that returns a fixed item. The fake BasketRepository answers
     * every call with Unit and records only replaceBasket. All three dispatchers are Unconfined,
     * so the repository's coroutine work runs on the thread blocked by runBlocking.
     */
    private fun repository(productMapper: ProductItemMapper = unused()) = PromotionRepositoryImpl(
        standInRetrofit(server).create(PromotionApi::class.java),
        PromotionDtoMapper(basketMapper(productMapper), productMapper),
        PromotionMapper(unused(), ProductFilterMapper()),
        PromotionItemMapper(DateTimeFormatter2(fake(), fake(), fake(), fake()), fake(), ImageUrlBuilder { it }, RuntimeEnvironment.getApplication().resources, fake()),
        fake<BasketRepository> { name, args -> if (name == "replaceBasket") replaced += args!![0] as List<*>; Unit },
        AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    )

    @Test
    fun applyingAPromotionPutsEachGroupsProductInTheServersBasket() = runBlocking {
        // With a minimum order of 5 and a promotion basket totalling 3.60, the cart falls 1.40
        // short, which is what the checkout assertions below expect.
        server.state.config["MinimumOrderValue"] = "5"
        val result = repository().applyPromotion(null, "promo-breakfast")

        // The promotion fits, so no item is reported unavailable.
        assertEquals(emptyList<Any>(), result.unavailableItems)
        // One of each product now sits in the server's basket.
        assertEquals(mapOf("p-1004" to 1, "p-1005" to 1), server.state.basket.toMap())
        // The lines handed to replaceBasket are the server's CartItemDto lines, folded to
        // productId to quantity; single() also proves the basket was replaced exactly once.
        val lines = replaced.single().associate { (it as CartItemDto).productId to it.quantity }
        assertEquals(mapOf("p-1004" to 1, "p-1005" to 1), lines)
        // The basket the app shows is the server's cart: its lines, total, region and the minimum-order restriction.
        val basket = result.basket
        assertEquals(lines, basket.quantitiesByProductId)
        assertEquals(server.state.cartId, basket.orderId)
        assertEquals(Money.parse("GBP 3.60"), basket.totals.itemPriceAfterPromos)
        assertEquals(Region("1", "1", "Region 1"), basket.region)
        assertEquals(listOf("NotReachedThreshold"), basket.checkout.checkoutRestrictions)
        // The remaining amount is the threshold minus the item total: 5.00 − 3.60 = 1.40.
        assertEquals(Money.parse("GBP 1.40"), basket.checkout.remainingAmountToThreshold.money)
    }

    /** A product the promotion would take over the most a basket may hold comes back unavailable for that reason (the app's FULLY_EXCEEDED_MAX_QUANTITY), not as an unknown one. */
    @Test
    fun aProductOverTheMaximumQuantityIsUnavailableAsExceeded() = runBlocking {
        // Caps every product at 2 while the basket already holds 2 of p-1004, so the promotion's
        // one extra p-1004 would make 3, which is 1 over the cap.
        server.state.config["MaxQuantityPerProduct"] = "2"
        server.state.basket["p-1004"] = 2
        // The product the fake ProductItemMapper returns for every call; it supplies the
        // unavailable entry's product.
        val item = ProductItem(
            productId = "p-1004", retailerProductId = "p-1004", placementTrackId = null, description = "p-1004", productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null,
            regular = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0, isVerifiedPurchase = false,
            categoryPath = emptyList(), productRatingSummary = null,
        )

        // The fake answers every mapper call with item, whatever the method or arguments.
        val result = repository(fake { _, _ -> item }).applyPromotion(null, "promo-breakfast")

        // Only p-1004 exceeds the cap, so there is exactly one unavailable entry.
        val unavailable = result.unavailableItems.single()
        assertEquals(UnavailableReason.FULLY_EXCEEDED_MAX_QUANTITY, unavailable.unavailableReason)
        // The missing quantity is the excess: 2 held + 1 wanted − 2 allowed = 1.
        assertEquals(1, unavailable.quantityMissing)
        // p-1004 stays at its 2 while p-1005 is still added, so the rest of the promotion goes
        // through.
        assertEquals(mapOf("p-1004" to 2, "p-1005" to 1), result.basket.quantitiesByProductId)
    }
}
