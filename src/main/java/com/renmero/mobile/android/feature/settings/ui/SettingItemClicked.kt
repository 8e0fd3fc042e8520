package com.renmero.mobile.android.feature.settings.ui

import com.renmero.mobile.android.feature.settings.domain.model.Titled

/**
 * A tapped setting row, by its id.
 */
internal data class SettingItemClicked(val item: Titled) : SettingsEvent
