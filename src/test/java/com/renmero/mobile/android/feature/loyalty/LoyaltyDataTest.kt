/*
 * Checks three parts of the loyalty data path with the app's real preferences under Robolectric.
 * LoyaltyNetworkMapper turns a balance response into LoyaltyInfo, and LoyaltyPreferenceStore
 * writes that info into preferences. ShouldRefreshLoyaltyUseCase.sync weighs a refreshed
 * LoyaltyInfo against what preferences hold. A proxy-based fake supplies AuthPreferences, and sync
 * reseeds the preferences before each call.
 */
package com.renmero.mobile.android.feature.loyalty

import android.app.Application
import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyAmountDto
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyMapper
import com.renmero.mobile.android.core.common.datamodel.loyalty.DisplayType
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.feature.loyalty.data.datasource.local.LoyaltyPreferenceStore
import com.renmero.mobile.android.feature.loyalty.data.datasource.network.LoyaltyNetworkMapper
import com.renmero.mobile.android.feature.loyalty.data.model.UserLoyaltyBalanceDto
import com.renmero.mobile.android.feature.loyalty.domain.usecase.ShouldRefreshLoyaltyUseCase
import com.renmero.mobile.android.feature.preferences.AppPreferencesProvider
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyDataTest {

    /**
     * Money 5.0 EUR, 500 and UNITS; it builds the inputs and also serves as the expected balance.
     */
    private val amount = LoyaltyAmount(Money.of(CurrencyUnit.EUR, 5.0), 500, DisplayType.UNITS)

    /** The app's preferences as the program creates them, over Robolectric's SharedPreferences. */
    private fun preferences() = RuntimeEnvironment.getApplication().let { AppPreferencesProvider.provide(it, SystemTimeProvider(it)) }

    /** An interface whose getters answer from [values] by method name and whose setters are recorded in [calls]. */
    private inline fun <reified T> fake(values: Map<String, Any?>, calls: MutableMap<String, Any?> = mutableMapOf()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name.startsWith("set")) calls[method.name] = args?.get(0)
            // A setter is recorded and then answers like a getter. A missing or null value falls
            // back to false for a primitive boolean return, which a proxy cannot answer with null,
            // and to null for any other type.
            values[method.name] ?: when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as T

    @Test
    fun mapperBuildsLoyaltyInfoOnlyFromACompleteBalance() {
        // The real network mapper over the real LoyaltyMapper.
        val mapper = LoyaltyNetworkMapper(LoyaltyMapper())
        // The response's 500, money and UNITS must come back as amount, with registration and
        // scheme URL carried over.
        val info = mapper.toLoyaltyInfo(
            UserLoyaltyBalanceDto(LoyaltyAmountDto(500, amount.money, DisplayType.UNITS), isRegistered = true, schemeUrl = "url"),
        )
        assertEquals(amount, info.balance)
        assertTrue(info.isRegistered)
        assertEquals("url", info.schemeUrl)

        // Without a balance, mapping throws, and any RuntimeException passes.
        val missing = runCatching { mapper.toLoyaltyInfo(UserLoyaltyBalanceDto(null, isRegistered = true, schemeUrl = null)) }
        assertTrue(missing.exceptionOrNull() is RuntimeException)
    }

    @Test
    fun storeKeepsRegistrationUnderTheFlagThatSyncReads() {
        val preferences = preferences()
        // Registration true is written through isPromoApplied, the balance through loyaltyCard and
        // the scheme URL through deviceId; sync below seeds registration through setPromoApplied,
        // the same flag.
        LoyaltyPreferenceStore(preferences).saveLoyalty(LoyaltyInfo(amount, true, "url"))
        assertEquals(true, preferences.isPromoApplied)
        assertEquals(amount, preferences.loyaltyCard)
        assertEquals("url", preferences.deviceId)
    }

    private fun sync(loggedIn: Boolean, stored: LoyaltyAmount?, storedRegistered: Boolean, fetched: Result<LoyaltyInfo>): Boolean {
        val refresh = object : LoyaltyRefreshUseCase {
            override suspend fun refresh(): Result<LoyaltyInfo> = fetched
        }
        val flags = IsFeatureEnabledUseCase { true }
        val preferences = preferences().apply {
            // Needed because all sync calls in one test share the application's preferences;
            // without it, one case's stored values would carry into the next.
            clear()
            setLoyaltyCard(stored)
            setPromoApplied(storedRegistered)
        }
        // AuthPreferences answers isLoggedIn from the argument, every feature flag is on, and
        // refresh returns fetched.
        val useCase = ShouldRefreshLoyaltyUseCase(
            fake<AuthPreferences>(mapOf("isLoggedIn" to loggedIn)),
            preferences,
            flags,
            refresh,
        )
        return runBlocking { useCase.sync() }
    }

    @Test
    fun syncReportsAChangeOnlyWhenTheFetchedStateDiffers() {
        // Logged out, the result is false even though the fetched info differs from the empty
        // store.
        assertFalse(sync(loggedIn = false, stored = null, storedRegistered = false, fetched = Result.success(LoyaltyInfo(amount, true, null))))
        // Logged in, with the same balance and registration as stored, the result is false.
        assertFalse(sync(loggedIn = true, stored = amount, storedRegistered = true, fetched = Result.success(LoyaltyInfo(amount, true, null))))
        // Stored registration false against fetched true is a difference, so the result is true.
        assertTrue(sync(loggedIn = true, stored = amount, storedRegistered = false, fetched = Result.success(LoyaltyInfo(amount, true, null))))
        // When the refresh fails, the result is false.
        assertFalse(sync(loggedIn = true, stored = null, storedRegistered = false, fetched = Result.failure(IllegalStateException())))
    }
}
