/*
 * Declares a login-click analytics event that turns itself into an experiment event for the
 * logged-out audience, under a fixed experiment name.
 */
package com.renmero.mobile.android.service.analytics.events

import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.reporters.experiment.ExperimentEvent
import com.renmero.mobile.android.service.analytics.reporters.experiment.ExperimentReportable
import com.renmero.mobile.android.service.analytics.reporters.experiment.ExperimentReporterService

class LoginClickEvent : Event(), ExperimentReportable {
    /**
     * The service argument is not read, so every call yields an identical ExperimentEvent.
     */
    override fun toExperimentEvent(service: ExperimentReporterService) = ExperimentEvent(
        experimentName = "on_login_click",
        audience = ExperimentEvent.Companion.Audience.LOGGED_OUT,
    )
}
