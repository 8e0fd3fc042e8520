package com.renmero.mobile.android.feature.loyalty

import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyAmountDto
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyMapper
import com.renmero.mobile.android.core.common.datamodel.loyalty.DisplayType
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.loyalty.data.datasource.local.LoyaltyPreferenceStore
import com.renmero.mobile.android.feature.loyalty.data.datasource.network.LoyaltyNetworkMapper
import com.renmero.mobile.android.feature.loyalty.data.model.UserLoyaltyBalanceDto
import com.renmero.mobile.android.feature.loyalty.domain.usecase.ShouldRefreshLoyaltyUseCase
import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyInfo
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyRefreshUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoyaltyDataTest {

    private val amount = LoyaltyAmount(Money.of(CurrencyUnit.EUR, 5.0), 500, DisplayType.UNITS)

    /** An interface whose getters answer from [values] by method name and whose setters are recorded in [calls]. */
    private inline fun <reified T> fake(values: Map<String, Any?>, calls: MutableMap<String, Any?> = mutableMapOf()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name.startsWith("set")) calls[method.name] = args?.get(0)
            values[method.name] ?: when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as T

    @Test
    fun mapperBuildsLoyaltyInfoOnlyFromACompleteBalance() {
        val mapper = LoyaltyNetworkMapper(LoyaltyMapper())
        val info = mapper.toLoyaltyInfo(
            UserLoyaltyBalanceDto(LoyaltyAmountDto(500, amount.money, DisplayType.UNITS), isRegistered = true, schemeUrl = "url"),
        )
        assertEquals(amount, info.balance)
        assertTrue(info.isRegistered)
        assertEquals("url", info.schemeUrl)

        val missing = runCatching { mapper.toLoyaltyInfo(UserLoyaltyBalanceDto(null, isRegistered = true, schemeUrl = null)) }
        assertTrue(missing.exceptionOrNull() is RuntimeException)
    }

    @Test
    fun storeKeepsRegistrationUnderTheFlagThatSyncReads() {
        val calls = mutableMapOf<String, Any?>()
        LoyaltyPreferenceStore(fake<AppPreferences>(emptyMap(), calls)).saveLoyalty(LoyaltyInfo(amount, true, "url"))
        assertEquals(true, calls["setPromoApplied"])
        assertEquals(amount, calls["setLoyaltyCard"])
        assertEquals("url", calls["setDeviceId"])
    }

    private fun sync(loggedIn: Boolean, stored: LoyaltyAmount?, storedRegistered: Boolean, fetched: Result<LoyaltyInfo>): Boolean {
        val refresh = object : LoyaltyRefreshUseCase {
            override suspend fun refresh(): Result<LoyaltyInfo> = fetched
        }
        val flags = IsFeatureEnabledUseCase { true }
        val useCase = ShouldRefreshLoyaltyUseCase(
            fake<AuthPreferences>(mapOf("isLoggedIn" to loggedIn)),
            fake<AppPreferences>(mapOf("getLoyaltyCard" to stored, "isPromoApplied" to storedRegistered)),
            flags,
            refresh,
        )
        return runBlocking { useCase.sync() }
    }

    @Test
    fun syncReportsAChangeOnlyWhenTheFetchedStateDiffers() {
        assertFalse(sync(loggedIn = false, stored = null, storedRegistered = false, fetched = Result.success(LoyaltyInfo(amount, true, null))))
        assertFalse(sync(loggedIn = true, stored = amount, storedRegistered = true, fetched = Result.success(LoyaltyInfo(amount, true, null))))
        assertTrue(sync(loggedIn = true, stored = amount, storedRegistered = false, fetched = Result.success(LoyaltyInfo(amount, true, null))))
        assertFalse(sync(loggedIn = true, stored = null, storedRegistered = false, fetched = Result.failure(IllegalStateException())))
    }
}
