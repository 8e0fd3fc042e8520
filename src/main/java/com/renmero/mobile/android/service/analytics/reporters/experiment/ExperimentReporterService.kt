package com.renmero.mobile.android.service.analytics.reporters.experiment

/**
 * Handed to [ExperimentReportable.toExperimentEvent] when an event is built for the experiment
 * reporter.
 */
interface ExperimentReporterService
