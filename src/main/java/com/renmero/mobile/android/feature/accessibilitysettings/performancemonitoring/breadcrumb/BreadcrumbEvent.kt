/*
 * Breadcrumb events for the accessibility settings screen, each with a message and a shared
 * category; selection changes put the chosen text into the message.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.performancemonitoring.breadcrumb

sealed class BreadcrumbEvent(val message: String) {

    val category: String = "accessibility_settings"

    data object UpdateDetailsClick : BreadcrumbEvent(message = "update details click")
    data class SelectionChange(val displayText: String) : BreadcrumbEvent(message = "selection change -> $displayText")
}
