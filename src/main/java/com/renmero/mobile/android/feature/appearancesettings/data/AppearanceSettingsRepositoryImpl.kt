/*
 * Stores the selected ThemeMode in a preferences DataStore and streams it back as a Flow. setTheme
 * saves the enum's name under one string key, and observeTheme maps each preferences snapshot back
 * to the matching ThemeMode.
 */
package com.renmero.mobile.android.feature.appearancesettings.data

import android.content.res.Resources
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.theme.ThemeMode
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class AppearanceSettingsRepositoryImpl @javax.inject.Inject constructor(
    private val dataStore: DataStore<Preferences>,
    resources: Resources
) : AppearanceSettingsRepository {

    override suspend fun setTheme(mode: ThemeMode) {
        dataStore.edit { preferences ->
            preferences[THEME_MODE_KEY] = mode.name
        }
    }

    /**
     * Parsed once when the instance is built, then used whenever no stored name matches.
     */
    private val defaultMode = ThemeMode.fromString(resources.getString(ResourceIds.default_theme_mode))

    override fun observeTheme(): Flow<ThemeMode> {
        return dataStore.data
            .catch { e ->
                // Read failures fall back to empty preferences, other errors propagate
                if (e is IOException) {
                    // With empty preferences, the map step yields defaultMode instead of the flow
                    // failing.
                    emit(emptyPreferences())
                } else {
                    throw e
                }
            }
            .map { preferences ->
                ThemeMode.entries.firstOrNull {
                    // The name match is exact and case-sensitive, so a missing key or an unknown
                    // string falls back to defaultMode.
                    it.name == preferences[THEME_MODE_KEY]
                } ?: defaultMode
            }
    }

    companion object {
        /**
         * This key name is what gets persisted, so renaming it loses previously stored choices.
         */
        internal val THEME_MODE_KEY = stringPreferencesKey("appearance_settings_theme_mode")
    }
}
