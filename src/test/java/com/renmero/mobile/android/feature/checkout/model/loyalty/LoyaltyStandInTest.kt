package com.renmero.mobile.android.feature.checkout.model.loyalty

import android.app.Application
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyMapper
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.loyalty.data.datasource.network.converter.LoyaltyDtoConverter
import com.renmero.mobile.android.testing.unused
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
import org.robolectric.annotation.Config

/** The redeem-loyalty sheet's load over the app's Retrofit to the stand-in: the units earned on a placed order can pay for the next basket. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyStandInTest {

    /**
     * Started at construction, so each test instance gets its own server; it is stopped after each
     * test.
     */
    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theUnitsEarnedOnAnOrderAreOfferedAgainstTheNextBasket() = runBlocking {
        val state = server.state
        state.basket["p-1001"] = 20
        // Placing the 20-item basket on the first slot with room earns the units, and the next
        // basket then holds one item.
        state.placeOrder(state.slots.first { it.capacity > 0 }.id)
        state.basket["p-1004"] = 1
        // Savings are capped by the basket total in minor units: a total of 12.34 becomes 1234,
        // and the smaller of that and the unit balance is expected.
        val units = minOf(state.loyaltyUnits(), state.basketTotal().movePointRight(2).toLong())
        val repository = LoyaltyRepository(standInRetrofit(server).create(CartLoyaltyApi::class.java), LoyaltyDtoConverter(LoyaltyMapper()), unused())

        // A failure result fails the test here with a cast error.
        val result = repository.fetchLoyaltyCards() as Result.Success

        assertEquals(Money.ofMinor(CurrencyUnit.GBP, units), result.data.savings)
        assertEquals(state.loyaltyUnits().toInt(), result.data.balance.units)
    }
}
