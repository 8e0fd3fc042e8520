/*
 * Models the screen as Idle, Loading or Error. The settingsData property gives the UI a single
 * nullable way to read settings data across all three states.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.ui

sealed class AccessibilitySettingsUiState {
    data class Idle(
        val accessibilitySettingsData: AccessibilitySettingsData,
    ) : AccessibilitySettingsUiState()

    data class Loading(
        val accessibilitySettingsData: AccessibilitySettingsData?,
    ) : AccessibilitySettingsUiState()

    /**
     * Idle always has data, Loading may keep earlier data so the options stay visible under the
     * overlay, and Error always yields null.
     */
    val settingsData: AccessibilitySettingsData?
        get() =
            when (this) {
                is Idle -> this.accessibilitySettingsData
                is Loading -> this.accessibilitySettingsData
                is Error -> null
            }

    data class Error(
        val errorMessage: String,
    ) : AccessibilitySettingsUiState()
}
