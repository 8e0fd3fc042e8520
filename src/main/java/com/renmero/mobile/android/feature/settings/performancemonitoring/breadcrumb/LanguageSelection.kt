/*
 * Breadcrumb category language_selection, whose one event records a click on selecting a language.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb

public sealed class LanguageSelection(message: String) : Breadcrumb("language_selection", message) {
    public data object SelectLanguageClick : LanguageSelection("select language click")
}
