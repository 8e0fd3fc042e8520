/*
 * Lists the row kinds of the settings (more) screen as a Titled enum.
 */
package com.renmero.mobile.android.feature.settings.domain.model

/**
 * The rows of the settings (more) screen.
 */
enum class SettingsMenuItem : Titled {
    TobTabPlaceholder,
    Login,
    Register,
    Orders,
    DeliveryDestinationsSelector,
    AccountSettings,
    ChatWithUs,
    CustomerInformation,
    LanguageSelection,
    DeveloperOptions,
    FeatureFlags,
    AnalyticsDebugger,
    Logout,
    VERSION,
    Loyalty,
    SelectStore,
    SwitchEnvironment,
    FopConfigTool,
    DeliveryPass,
    Spacer;

    /**
     * The title is the constant's own name, so renaming a constant such as TobTabPlaceholder or
     * VERSION changes the title.
     */
    override fun getTitle(): String = name
}
