/*
 * Contract for saving the app's theme mode and observing it as it changes.
 */
package com.renmero.mobile.android.feature.appearancesettings.data

import com.renmero.mobile.android.core.ui.theme.ThemeMode
import kotlinx.coroutines.flow.Flow

interface AppearanceSettingsRepository {
    suspend fun setTheme(mode: ThemeMode)
    fun observeTheme(): Flow<ThemeMode>
}
