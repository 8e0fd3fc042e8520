/*
 * Reads and writes the selected retailer region ID through the language entry of AppPreferences.
 */
package com.renmero.mobile.android.feature.storeselector.data.datasource.preferences

import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import javax.inject.Inject

class SelectorPreferences @Inject constructor(
    private val store: AppPreferences,
    private val settings: AppBuildInfo
) {

    fun getRetailerRegionId(): String? {
        // Builds whose applicationId is "baselineProfile" always get this fixed ID, but
        // saveRegionId still writes the stored value.
        return if (settings.applicationId == "baselineProfile") "1003620"
        else store.language
    }

    fun saveRegionId(value: String?) {
        store.language = value
    }

    companion object {
        /** Layout version of the stored selection, read by PreferenceRegionRepository (no migration yet). */
        const val SCHEMA_VERSION = 0
    }
}
