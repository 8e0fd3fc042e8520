package com.renmero.mobile.android.feature.basket.domain.usecase.split

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.feature.basket.data.repository.BasketPreferences
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The "split dialog was shown" flag: what SplitFlagSetter stores, BasketPreferences reads back (and another flag of
 * the preferences, such as a verified email, does not stand in for it).
 */
class SplitDialogShownFlagTest {

    /** Booleans by property name: isX reads what setX stored. */
    private val flags = mutableMapOf<String, Boolean>()
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
        when {
            m.name.startsWith("set") -> { flags[m.name.removePrefix("set")] = args[0] as Boolean; null }
            m.name.startsWith("is") -> flags[m.name.removePrefix("is")] ?: false
            else -> null
        }
    } as AppPreferences

    @Test
    fun theStoredFlagIsReadBack() {
        val basketPreferences = BasketPreferences(preferences)
        flags["EmailVerified"] = true

        SplitFlagSetter(basketPreferences).onChanged(false)
        val afterReset = basketPreferences.isEnabled()
        SplitFlagSetter(basketPreferences).onChanged(true)

        assertEquals(listOf(false, true), listOf(afterReset, basketPreferences.isEnabled()))
    }
}
