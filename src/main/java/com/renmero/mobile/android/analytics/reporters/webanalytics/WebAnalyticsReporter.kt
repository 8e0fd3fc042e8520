/*
 * Turns page views and events into strings and stores them for the web analytics endpoint, but
 * only while UserConsent allows web analytics. A page view becomes a PageViewDto that is
 * serialized with Gson. Any other event becomes a string, either through WebReportable or through
 * a mapper keyed by the event's class. Every path ends in sendEvent, which inserts the string
 * through EventDao on the io scheduler and then calls analyticsTaskBuilder.schedule().
 */
package com.renmero.mobile.android.analytics.reporters.webanalytics

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import com.renmero.mobile.android.analytics.AnalyticsTaskBuilder
import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.analytics.reporters.webanalytics.dto.PageViewDto
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.core.webservices.server.ServerSettings
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.WebAnalyticsMapper
import com.renmero.mobile.android.service.analytics.database.dao.EventDao
import com.renmero.mobile.android.service.analytics.database.entity.Event as DbEvent
import com.renmero.mobile.android.service.analytics.reporters.web.WebReportable
import com.renmero.mobile.android.service.analytics.reporters.web.WebReporterServices
import com.renmero.mobile.android.service.userconsent.api.UserConsent
import io.reactivex.Completable
import timber.log.Timber

/**
 * Stores events for the web analytics endpoint when the user has given consent.
 *
 * The method [reportEvent] handles two cases:
 * 1. event is instance of [WebReportable].
 * 2. event is mapped by a [WebAnalyticsMapper] registered for its class.
 */
@StabilityInferred(parameters = 0)
class WebAnalyticsReporter(
    private val eventDao: EventDao,
    private val appSchedulers: AppSchedulers,
    private val gson: Gson,
    private val preferenceStore: PreferenceStore,
    private val serverSettings: ServerSettings,
    private val analyticsTaskBuilder: AnalyticsTaskBuilder,
    private val webAnalyticsMappers: Map<Class<*>, @JvmSuppressWildcards WebAnalyticsMapper>,
    private val services: WebReporterServices,
    private val userConsent: UserConsent,
) : AnalyticsReporter {

    override fun reportOldPageView(event: OldPageViewEvent) {
        when {
            userConsent.consentsToWebAnalytics() -> {
                // A blank banner id is turned into null, so it is logged and serialized the same
                // way as a missing one.
                val bannerId = serverSettings.environment.bannerId.takeIf { it.isNotBlank() }
                val regionId = preferenceStore.regionId

                // Missing ids are only logged; the page view is still stored, with null in those
                // fields.
                if (bannerId == null) Timber.e("BannerId is missing!")
                if (regionId == null) Timber.e("RegionId is missing")

                sendDto(PageViewDto.fromPageViewEvent(event, bannerId, regionId))
            }
            else -> Timber.v("Report-WebAnalytics: --no consent--")
        }
    }

    override fun reportEvent(event: Event) {
        when {
            userConsent.consentsToWebAnalytics() -> {
                // The mapper lookup uses the exact runtime class, so a subclass needs its own map
                // entry. If there is no mapper, or the mapper returns null, the event is dropped
                // without a log line.
                when (event) {
                    is WebReportable -> sendEvent(event.toWebEvent(services))
                    else -> webAnalyticsMappers[event.javaClass]?.let { mapper ->
                        mapper.map(event)?.let(::sendEvent)
                    }
                }
            }
            else -> Timber.v("Report-WebAnalytics: --no consent--")
        }
    }

    /**
     * Consent is checked by the callers, not here. The insert runs on the io scheduler, and
     * schedule() runs only after a successful insert. A failed insert is logged and not retried.
     * The Disposable is not kept, so a caller cannot cancel the work.
     */
    private fun sendEvent(event: String) {
        Completable.fromAction { eventDao.insert(DbEvent(0L, event)) }
            .doOnComplete { analyticsTaskBuilder.schedule() }
            .subscribeOn(appSchedulers.io())
            .subscribe({}, { Timber.e(it, "Report-WebAnalytics: storing event failed") })
    }

    private fun sendDto(dto: Any) = sendEvent(gson.toJson(dto))
}
