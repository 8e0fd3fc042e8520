/*
 * The experiment reporter service, holding no members because its interface declares none.
 */
package com.renmero.mobile.android.service.analytics.reporters.experiment

class ExperimentReporterServiceImpl : ExperimentReporterService
