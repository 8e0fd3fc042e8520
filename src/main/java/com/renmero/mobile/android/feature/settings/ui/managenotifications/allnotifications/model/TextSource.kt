package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.model

/**
 * Where a notification section's title comes from: the app's own strings or the text the backend
 * sends (NotificationSectionMapper.getSectionText).
 */
enum class TextSource {
    APP_STRINGS,
    BACKEND_CONTENT,
}
