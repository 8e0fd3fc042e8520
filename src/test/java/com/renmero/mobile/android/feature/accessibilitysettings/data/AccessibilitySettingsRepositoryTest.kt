/*
 * Runs the repository against a fake API and a proxy preference store that records each
 * setTimeSlot value. It checks how a fetched preference maps to the stored seconds and that a
 * failed upload stores nothing.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.data

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.lib.accessibilitysettings.data.AccessibilitySettingsUpdate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.lang.reflect.Proxy

/** The accessibility settings' notification timeout: what a fetch stores, and a save that fails. */
class AccessibilitySettingsRepositoryTest {

    /**
     * A fresh list for each test instance, so each test sees only its own writes.
     */
    private val timeSlots = mutableListOf<Int>()

    /**
     * Every preference call answers null; only setTimeSlot is recorded.
     */
    private val preferences = Proxy.newProxyInstance(
        AppPreferences::class.java.classLoader,
        arrayOf(AppPreferences::class.java),
    ) { _, method, args -> if (method.name == "setTimeSlot") timeSlots += args[0] as Int; null } as AppPreferences

    /**
     * fetchPreferences returns the fixed list whatever keys are asked for; uploads throw when
     * failUpload is set and are recorded otherwise.
     */
    private class FakeApi(val fetched: List<CustomerPreferenceDto>, val failUpload: Boolean = false) : AccessibilitySettingsApi {
        val uploaded = mutableListOf<List<CustomerPreferenceDto>>()
        override suspend fun fetchPreferences(preferenceKeys: String) = fetched
        override suspend fun uploadPreferences(customerPreferencesDto: List<CustomerPreferenceDto>) {
            if (failUpload) throw IllegalStateException("offline")
            uploaded += customerPreferencesDto
        }
    }

    @Test
    fun `fetch stores the duration, with -1 stored as the default 10`() = runBlocking {
        val key = "accessibility-notification-duration-seconds"
        // "20" is stored as 20.
        AccessibilitySettingsRepository(FakeApi(listOf(CustomerPreferenceDto(key, "20"))), preferences).fetchSettings()
        // A fetched -1 is stored as 10.
        AccessibilitySettingsRepository(FakeApi(listOf(CustomerPreferenceDto(key, "-1"))), preferences).fetchSettings()
        // With nothing fetched, nothing is stored, so the list holds two values for three fetches.
        AccessibilitySettingsRepository(FakeApi(emptyList()), preferences).fetchSettings()
        assertEquals(listOf(20, 10), timeSlots)
    }

    @Test
    fun `a failed upload keeps the stored duration`() {
        val api = FakeApi(emptyList(), failUpload = true)
        // runCatching around runBlocking captures the exception thrown by the failing upload.
        val result = runCatching { runBlocking { AccessibilitySettingsRepository(api, preferences).saveSettings(AccessibilitySettingsUpdate(30)) } }
        assertFalse(result.isSuccess)
        // The 30 from the failed save never reaches the store.
        assertEquals(emptyList<Int>(), timeSlots)
    }
}
