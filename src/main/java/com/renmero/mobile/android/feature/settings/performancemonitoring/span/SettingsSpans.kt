/*
 * Holds the settings performance spans: a preferences save span that carries its section id as the
 * "section_id" attribute, and an external manage span with no attributes. Both span names are
 * registered through SpanId when this object is initialized.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.span

import com.renmero.mobile.android.lib.performancemonitoring.SpanId

object SettingsSpans {
    private val savePreferencesSpanName = SpanId.registerSpanId("notification_preferences_save")

    private val externalManageSpanName = SpanId.registerSpanId("notification_settings_external_manage")

    data class Save(val sectionId: String) :
        PerformanceSpan(savePreferencesSpanName, "section_id" to sectionId)

    data object ExternalManage :
        PerformanceSpan(externalManageSpanName)
}
