package com.renmero.mobile.android.service.analytics

import android.app.Application
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.mapper.BasketToPageAttributesEventMapper
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.domain.usecase.GetCurrentBasketUseCase
import java.lang.reflect.Proxy
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The page view a page (the meal planner page) reports on resume becomes the current page view:
 * later events are built for the id it was tracked under; before it, none is tracked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageViewEventReporterHelperImplTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun eventsFollowTheReportedPageView() {
        val pageViewId = UUID.randomUUID()
        val tracked = mutableListOf<Event>()
        val analytics = object : AnalyticsManager {
            override fun track(event: Event): UUID = pageViewId.also { tracked += event }
            override fun trackPageView(event: OldPageViewEvent) = Unit
        }
        val loggedOut = PreferenceStore(RuntimeEnvironment.getApplication(), "page-view-test")
        val helper = PageViewEventReporterHelperImpl(
            GetCurrentBasketUseCase(none<BasketManager>(), loggedOut),
            analytics,
            BasketToPageAttributesEventMapper(none<IsFeatureEnabledUseCase>()),
        )
        helper.reportEvent { PageViewEvent(PageId.MEAL_PLANNER_FALSE_DOOR, sourceEventId = it) }
        assertNull(helper.currentPageViewId())
        assertEquals(emptyList<Event>(), tracked)

        val pageView = PageViewEvent(PageId.MEAL_PLANNER_FALSE_DOOR)
        helper.reportPageView { pageView }
        helper.reportEvent { PageViewEvent(PageId.MEAL_PLANNER_FALSE_DOOR, sourceEventId = it) }

        assertEquals(pageViewId, helper.currentPageViewId())
        assertEquals(listOf(pageView, PageViewEvent(PageId.MEAL_PLANNER_FALSE_DOOR, sourceEventId = pageViewId)), tracked)
    }
}
