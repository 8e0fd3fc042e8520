package com.renmero.mobile.android.feature.settings.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renmero.mobile.android.feature.settings.domain.model.Titled

/**
 * Rows of the settings list. Both kinds are also DialogItemEvent, so they can be handled as
 * dialog items.
 */
sealed interface SettingsListItem {
    /**
     * By default a row has no format args, no icon, and shows an arrow.
     */
    data class SettingItem(
        val settingId: Titled,
        @StringRes val titleResId: Int,
        val args: List<Any> = emptyList(),
        @DrawableRes val iconResId: Int? = null,
        val hasArrow: Boolean = true,
    ) : SettingsListItem, DialogItem.DialogItemEvent

    data object Spacer : SettingsListItem, DialogItem.DialogItemEvent
}
