package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications

/**
 * Whether the push notifications row shows above the remote sections.
 */
enum class PushSettingsSectionState {
    HIDDEN,
    VISIBLE,
}
