package com.renmero.mobile.android.feature.settings.domain.model

/**
 * The rows of the account settings screen.
 */
enum class SettingsItem : Titled {
    AccountDetails,
    AddressBook,
    DeliveryPass,
    PaymentMethods,
    DeliveryPreferences,
    AllNotifications,
    PushNotifications,
    AccessibilitySettings,
    Appearance;

    override fun getTitle(): String = name
}
