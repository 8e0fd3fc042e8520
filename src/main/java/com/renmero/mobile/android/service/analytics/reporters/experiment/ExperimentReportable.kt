/*
 * Converts an event into an experiment event; the empty companion lets extensions be declared on
 * it.
 */
package com.renmero.mobile.android.service.analytics.reporters.experiment

fun interface ExperimentReportable {
    fun toExperimentEvent(service: ExperimentReporterService): ExperimentEvent

    companion object
}
