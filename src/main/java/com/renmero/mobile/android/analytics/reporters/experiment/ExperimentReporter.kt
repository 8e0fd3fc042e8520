package com.renmero.mobile.android.analytics.reporters.experiment

import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.lib.experiment.event.ExperimentLogger
import com.renmero.mobile.android.service.analytics.Event

/**
 * Hands every event on to the experiment logger, which tracks the ones that report to the
 * experiment service.
 */
class ExperimentReporter(
    private val logger: ExperimentLogger,
) : AnalyticsReporter {

    override fun reportOldPageView(event: OldPageViewEvent) = Unit

    override fun reportEvent(event: Event) {
        logger.log(event)
    }
}
