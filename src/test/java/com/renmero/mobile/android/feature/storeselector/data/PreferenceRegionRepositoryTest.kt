package com.renmero.mobile.android.feature.storeselector.data

import android.app.Application
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.feature.preferences.AppPreferencesProvider
import com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.SelectorPreferences
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceRegionRepositoryTest {

    /** The app's preferences as the program creates them, over Robolectric's SharedPreferences. */
    private val preferences = RuntimeEnvironment.getApplication().let { AppPreferencesProvider.provide(it, SystemTimeProvider(it)) }
    private val buildInfo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppBuildInfo::class.java)) { _, m, _ ->
        if (m.name == "getApplicationId") "app" else null
    } as AppBuildInfo

    @Test
    fun aSavedStoreIsReadBackAndClearingLeavesNone() {
        val repository = PreferenceRegionRepository(SelectorPreferences(preferences, buildInfo))

        assertNull(repository.selectedStoreId)
        repository.saveSelectedStoreId("1234")
        assertEquals("1234", repository.selectedStoreId)
        repository.clearSelectedStore()
        assertNull(repository.selectedStoreId)
    }
}
