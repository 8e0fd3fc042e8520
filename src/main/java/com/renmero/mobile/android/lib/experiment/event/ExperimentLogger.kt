package com.renmero.mobile.android.lib.experiment.event

import com.renmero.mobile.android.service.analytics.Event

/**
 * Hands analytics events on to the experiment service, which tracks the ones that report to it.
 */
interface ExperimentLogger {
    fun log(event: Event)
}
