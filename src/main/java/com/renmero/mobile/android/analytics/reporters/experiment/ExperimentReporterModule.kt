/*
 * Provides an ExperimentReporter around the injected logger as an AnalyticsReporter; with no
 * InstallIn, it takes effect only where another module or component includes it.
 */
package com.renmero.mobile.android.analytics.reporters.experiment

import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.lib.experiment.event.ExperimentLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
class ExperimentReporterModule {

    @Provides
    fun provideExperimentReporter(logger: ExperimentLogger): AnalyticsReporter = ExperimentReporter(logger)
}
