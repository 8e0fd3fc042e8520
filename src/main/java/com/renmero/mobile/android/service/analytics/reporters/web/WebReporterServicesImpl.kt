package com.renmero.mobile.android.service.analytics.reporters.web

import com.google.gson.Gson
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.webservices.server.ServerSettings
import com.renmero.mobile.android.service.analytics.CommonEventData
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider

/**
 * The [WebReporterServices] that web-reportable events build their JSON with: the common data as the
 * provider gives it when the event is built, and the app's Gson. The formatter, preference store and
 * server settings are what the component hands in; no event reads them through these services.
 */
class WebReporterServicesImpl(
    private val commonEventDataProvider: CommonEventDataProvider,
    private val gson: Gson,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val preferenceStore: PreferenceStore,
    private val serverSettings: ServerSettings,
) : WebReporterServices {

    override val commonEventData: CommonEventData
        get() = commonEventDataProvider.get()

    override fun toJson(value: Any): String = gson.toJson(value)
}
