package com.renmero.mobile.android.service.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent as TrackedPageViewEvent
import com.renmero.mobile.android.service.analytics.mapper.BasketToPageAttributesEventMapper
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import com.renmero.mobile.core.basket.domain.usecase.GetCurrentBasketUseCase
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The app's one [PageViewEventReporterHelper]: a reported page view becomes the current page view,
 * under the id the analytics manager reported it with, and is followed by the current basket's page
 * attributes; later events are built for that id. As the app's [PageViewTracker] it hands the
 * tracker members on to the tracker that records the app's page views.
 */
@Singleton
class PageViewEventReporterHelperImpl @Inject constructor(
    private val getCurrentBasketUseCase: GetCurrentBasketUseCase,
    private val analyticsManager: AnalyticsManager,
    private val basketToPageAttributesEventMapper: BasketToPageAttributesEventMapper,
    private val pageViewTracker: PageViewTracker,
) : PageViewEventReporterHelper {

    @Volatile
    private var pageViewId: UUID? = null

    private val pageViews = MutableSharedFlow<PageViewEventReporterHelper.PageView>(replay = 1, extraBufferCapacity = 16)

    override fun currentPageViewId(): UUID? = pageViewId

    override fun reportEvent(createEvent: (UUID) -> Event?) {
        val id = pageViewId ?: return
        createEvent(id)?.let { analyticsManager.track(it) }
    }

    override fun observePageViewIds(): Flow<PageViewEventReporterHelper.PageView> = pageViews.asSharedFlow()

    override fun reportPageView(provider: PageViewEventProvider) {
        val event = provider.createPageViewEvent()
        val id = analyticsManager.track(event) ?: return
        pageViewId = id
        pageViews.tryEmit(PageViewEventReporterHelper.PageView(event.pageId, id))
        getCurrentBasketUseCase.getCurrentBasket()?.let {
            analyticsManager.track(basketToPageAttributesEventMapper.createPageAttributesEvent(it, id))
        }
    }

    override fun createPageViewId(initialEvent: TrackedPageViewEvent): UUID = pageViewTracker.createPageViewId(initialEvent)

    override fun getCurrentPageViewId(): UUID? = pageViewTracker.currentPageViewId

    override fun getLastPageViewId(): UUID? = pageViewTracker.lastPageViewId

    override fun getEventFlow(): Flow<PageViewIdRecord> = pageViewTracker.eventFlow

    override fun setEventListener(tracker: ((UUID) -> AnalyticsEvent)?) = pageViewTracker.setEventListener(tracker)
}
