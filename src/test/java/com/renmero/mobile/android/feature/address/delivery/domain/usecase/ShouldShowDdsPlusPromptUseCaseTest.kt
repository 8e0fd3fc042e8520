package com.renmero.mobile.android.feature.address.delivery.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.core.basket.domain.model.Basket
import java.lang.reflect.Proxy
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

class ShouldShowDdsPlusPromptUseCaseTest {

    /** Booleans by property name: isX reads what setX stored. */
    private val flags = mutableMapOf<String, Boolean>()
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
        when {
            m.name.startsWith("set") -> { flags[m.name.removePrefix("set")] = args[0] as Boolean; null }
            m.name.startsWith("is") -> flags[m.name.removePrefix("is")] ?: false
            else -> null
        }
    } as AppPreferences
    private val loggedIn = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthPreferences::class.java)) { _, m, _ ->
        if (m.name == "isLoggedIn") true else null
    } as AuthPreferences

    @Test
    fun thePromptIsShownOnceForABasketWithoutDestination() {
        val zero = Money.zero(CurrencyUnit.GBP)
        val basket = Basket(
            synchronized = true, totals = Totals(zero, zero, zero, zero, zero, zero, null),
            checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
            checkoutCorrelationId = "c", orderId = "o", isCheckedOut = false, isOrderEdit = false,
            orderEditChangesBy = null, region = Region("r1", "r", "r"), deliveryDestinationId = null,
            shippingGroupType = "standard",
        )
        val useCase = ShouldShowDdsPlusPromptUseCase(IsFeatureEnabledUseCase { true }, preferences, loggedIn) { basket }

        assertEquals(listOf(true, false), listOf(useCase.invoke(), useCase.invoke()))
        assertEquals(null, flags["AnalyticsOptOut"])
    }
}
