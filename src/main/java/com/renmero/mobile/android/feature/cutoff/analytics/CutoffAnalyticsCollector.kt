/*
 * Starts a background coroutine on the first call that forwards each cutoff message from the
 * controller's flow to the reporter. Later calls do nothing while that collection is still
 * running.
 */
package com.renmero.mobile.android.feature.cutoff.analytics

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.lib.cutoff.CutoffCallback
import com.renmero.mobile.android.lib.cutoff.analytics.CutoffAnalyticsController
import kotlin.jvm.Synchronized
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CutoffAnalyticsCollector @javax.inject.Inject constructor(
    private val cutoffSource: CutoffAnalyticsController,
    private val reporter: CutoffAnalyticsReporter,
    private val dispatcher: AppCoroutinesScope,
) : CutoffCallback {
    private var job: Job? = null

    @Synchronized
    override fun invoke() {
        // The synchronized check keeps at most one collector alive. A new one is launched only
        // when none has been started or the previous job has finished or been cancelled.
        if (job == null || job?.isActive == false) {
            job =
                dispatcher.default.launch {
                    cutoffSource.observeCutoff().collect {
                        reporter.report(it)
                    }
                }
        }
    }
}
