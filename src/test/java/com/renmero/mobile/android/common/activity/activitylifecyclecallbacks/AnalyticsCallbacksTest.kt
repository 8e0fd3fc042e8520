/*
 * Registers AnalyticsCallbacks with a helper that only records page views, then moves two
 * activities through Robolectric lifecycles and counts the reports. PageActivity provides a page
 * view and PlainActivity does not. Each setup runs create, start and resume, and pause().resume()
 * adds a second resume. So exactly two page views are expected, both from PageActivity, and none
 * from PlainActivity.
 */
package com.renmero.mobile.android.common.activity.activitylifecyclecallbacks

import android.app.Activity
import android.app.Application
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Registered on the application, the analytics callbacks report the page view of an activity that
 * provides one each time it is resumed, and nothing for other activities.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsCallbacksTest {

    /**
     * Builds a new event on each call; the final assertion compares by equals, so it passes only
     * if two events for the same page are equal.
     */
    class PageActivity : Activity(), PageViewEventProvider {
        override fun createPageViewEvent() = PageViewEvent(PageId.MEAL_PLANNER_FALSE_DOOR)
    }

    class PlainActivity : Activity()

    @Test
    fun resumedPageProvidersReportTheirPageView() {
        val reported = mutableListOf<PageViewEvent>()
        val helper = object : PageViewEventReporterHelper {
            override fun currentPageViewId(): UUID? = null
            override fun createPageViewId(initialEvent: com.renmero.mobile.android.core.analytics.events.PageViewEvent): UUID = TODO("not used here")
            override fun reportEvent(createEvent: (UUID) -> Event?) = Unit
            override fun reportPageView(provider: PageViewEventProvider) {
                reported += provider.createPageViewEvent()
            }
        }
        /**
         * Registration comes before either activity is built, so the first resume of each one
         * reaches the callbacks.
         */
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AnalyticsCallbacks(helper))

        Robolectric.buildActivity(PlainActivity::class.java).setup()
        val page = Robolectric.buildActivity(PageActivity::class.java).setup()
        page.pause().resume()

        assertEquals(List(2) { PageViewEvent(PageId.MEAL_PLANNER_FALSE_DOOR) }, reported)
    }
}
