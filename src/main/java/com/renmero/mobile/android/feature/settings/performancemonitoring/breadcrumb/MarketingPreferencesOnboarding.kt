/*
 * Breadcrumb category marketing_preferences_onboarding with four fixed click events (confirm,
 * cancel, close, open settings) and one checkbox event.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb

public sealed class MarketingPreferencesOnboarding(
    message: String,
) : Breadcrumb("marketing_preferences_onboarding", message) {
    public data object ConfirmClick : MarketingPreferencesOnboarding("confirm click")

    public data object CancelClick : MarketingPreferencesOnboarding("cancel click")

    public data object CloseClick : MarketingPreferencesOnboarding("close click")

    public data object OpenSettingsClick : MarketingPreferencesOnboarding("open settings click")

    /**
     * The message records both the checkbox id and its new state, so id "email" set to true yields
     * "checkbox selection change -> email: true".
     */
    public data class CheckboxSelectionChange(public val id: String, public val checked: Boolean) :
        MarketingPreferencesOnboarding("checkbox selection change -> $id: $checked")
}
