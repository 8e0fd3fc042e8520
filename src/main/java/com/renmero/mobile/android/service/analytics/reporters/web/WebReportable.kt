package com.renmero.mobile.android.service.analytics.reporters.web

/**
 * An event that builds its own web analytics JSON.
 */
fun interface WebReportable {
    fun toWebEvent(services: WebReporterServices): String
}
