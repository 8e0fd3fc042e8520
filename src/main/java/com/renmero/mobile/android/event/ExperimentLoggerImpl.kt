/*
 * Forwards analytics events to the experiment repository as experiment tracking calls. Only events
 * implementing ExperimentReportable are considered. Each one is converted to an ExperimentEvent,
 * and its audience is checked against the stored login state. A matching event is then sent with
 * its attributes on the app's IO coroutine scope. The login check runs on the caller's thread at
 * log time, while the repository call runs later and off that thread.
 */
package com.renmero.mobile.android.event

import com.renmero.mobile.android.core.common.datamodel.preference.EncryptedPreferenceStore
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.data.ExperimentRepository
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment
import com.renmero.mobile.android.lib.experiment.event.ExperimentLogger
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.reporters.experiment.ExperimentEvent
import com.renmero.mobile.android.service.analytics.reporters.experiment.ExperimentReportable
import com.renmero.mobile.android.service.analytics.reporters.experiment.ExperimentReporterService

import kotlinx.coroutines.launch

internal class ExperimentLoggerImpl(
    private val repository: ExperimentRepository,
    private val experimentReporterService: ExperimentReporterService,
    private val coroutineScope: AppCoroutinesScope,
    private val preferenceStore: EncryptedPreferenceStore,
) : ExperimentLogger {
    override fun log(event: Event) {
        if (event is ExperimentReportable) {
            // The conversion may yield null, and the safe calls below carry that null through to
            // the audience check.
            val experimentEvent = event.toExperimentEvent(experimentReporterService)

            // A null event gives a null audience, so shouldLog returns false and nothing is
            // launched.
            val shouldLogEvent = shouldLog(experimentEvent?.audience)

            if (shouldLogEvent) {
                // The call is fire-and-forget: log returns at once, and a failure inside the
                // launched block is not seen by the caller.
                coroutineScope.io.launch {
                    experimentEvent?.let {
                        repository.trackExperiment(
                            eventName = it.experimentName,
                            attributes =
                                it.attributes.map { entry ->
                                    Experiment.Attribute(key = entry.key, value = entry.value.orEmpty())
                                },
                        )
                    }
                }
            }
        }
    }

    /**
     * For example, with LOGGED_OUT and isLoggedIn true this returns false. With ALL it returns
     * true whatever the login state is.
     */
    private fun shouldLog(audience: ExperimentEvent.Companion.Audience?): Boolean =
        when (audience) {
            null -> false
            ExperimentEvent.Companion.Audience.ALL -> true
            ExperimentEvent.Companion.Audience.LOGGED_IN -> preferenceStore.isLoggedIn
            ExperimentEvent.Companion.Audience.LOGGED_OUT -> !preferenceStore.isLoggedIn
        }
}
