package com.renmero.mobile.android.feature.storeselector.data

import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.SelectorPreferences
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PreferenceRegionRepositoryTest {

    /** Strings by property name: getX reads what setX stored. */
    private val values = mutableMapOf<String, Any?>()
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
        when {
            m.name.startsWith("set") -> { values[m.name.removePrefix("set")] = args[0]; null }
            m.name.startsWith("get") -> values[m.name.removePrefix("get")]
            else -> null
        }
    } as AppPreferences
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
