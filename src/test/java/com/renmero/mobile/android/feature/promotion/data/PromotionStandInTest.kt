package com.renmero.mobile.android.feature.promotion.data

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.common.network.ImageUrlBuilder
import com.renmero.mobile.android.feature.promotion.data.mapper.PromotionDtoMapper
import com.renmero.mobile.android.feature.promotion.data.mapper.PromotionItemMapper
import com.renmero.mobile.android.feature.promotion.data.mapper.PromotionMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketDtoMapper
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository
import com.renmero.mobile.android.lib.filters.data.ProductFilterMapper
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

    @Test
    fun applyingAPromotionPutsEachGroupsProductInTheServersBasket() = runBlocking {
        val zero = Money.zero(CurrencyUnit.GBP)
        val basket = Basket(
            synchronized = true, itemsPerGroups = emptyList(), totals = Totals(zero, zero, zero, zero, zero, zero, null),
            checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
            checkoutCorrelationId = "correlation", orderId = "order-1", isCheckedOut = false, isOrderEdit = false,
            orderEditChangesBy = null, region = Region("r", "r", "r"), shippingGroupType = "standard",
        )
        val updates = mutableListOf<CartUpdateResponseDto>()
        val replaced = mutableListOf<List<*>>()
        val repository = PromotionRepositoryImpl(
            standInRetrofit(server).create(PromotionApi::class.java),
            PromotionDtoMapper(fake<BasketDtoMapper> { _, args -> updates += args!![1] as CartUpdateResponseDto; basket }, unused()),
            PromotionMapper(unused(), ProductFilterMapper()),
            PromotionItemMapper(DateTimeFormatter2(fake(), fake(), fake(), fake()), fake(), ImageUrlBuilder { it }, RuntimeEnvironment.getApplication().resources, fake()),
            fake<BasketRepository> { name, args -> if (name == "replaceBasket") replaced += args!![0] as List<*>; Unit },
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        )

        val result = repository.applyPromotion(null, "promo-breakfast")

        assertSame(basket, result.basket)
        assertEquals(emptyList<Any>(), result.unavailableItems)
        assertEquals(mapOf("p-1004" to 1, "p-1005" to 1), server.state.basket.toMap())
        val lines = updates.single().items.associate { it.productId to it.quantity }
        assertEquals(mapOf("p-1004" to 1, "p-1005" to 1), lines)
        assertEquals(emptyList<Any>(), updates.single().errors)
        assertEquals(lines, replaced.single().associate { (it as CartItemDto).productId to it.quantity })
    }
}
