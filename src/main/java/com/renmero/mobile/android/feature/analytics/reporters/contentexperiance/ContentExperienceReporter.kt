/*
 * Forwards content experience events to TrackExperienceUseCase. report pulls the events out of
 * holders whose event is a ContentExperienceEventSource. postEvent then runs the use case in a
 * coroutine launched on the default scope. As a result, report returns before the use case
 * finishes, and a failure is logged rather than thrown back to the caller.
 */
package com.renmero.mobile.android.feature.analytics.reporters.contentexperiance

import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEvent
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEventSource
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.feature.analytics.reporters.EventHolder
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.TrackExperienceUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ContentExperienceReporter(
    private val useCase: TrackExperienceUseCase,
    val scopeProvider: AppCoroutinesScope
) : AnalyticsReporter {
    override fun report(holder: EventHolder) {
        // This is null when the held event is not a ContentExperienceEventSource, and postEvent
        // then ignores it.
        val event = (holder.event as? ContentExperienceEventSource)?.events
        postEvent(event)
    }

    fun postEvent(event: ContentExperienceEvent?) {
        event ?: return
        scopeProvider.default.launch {
            // Cancellation is rethrown; any other failure is only logged
            val result = try {
                useCase.execute(event)
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onFailure { error ->
                Timber.e(error, "Failed to post content experience event")
            }
        }
    }
}
