package com.renmero.mobile.android.feature.recipes.ui.mealplanner

import android.app.Application
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.feature.recipes.R
import com.renmero.mobile.android.feature.recipes.analytics.event.MealPlannerInterestedButtonClickEvent
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The meal planner sheet's keep-me-updated button (MealPlannerBottomSheetDialogFragment): the click is
 * tracked under the current page view and the confirmation shows as a success notification, the one
 * the sheet hands to its DialogListener.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class MealPlannerViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun theInterestedClickIsTrackedAndConfirmed() {
        val pageViewId = UUID.randomUUID()
        val tracked = mutableListOf<Event>()
        val analytics = object : AnalyticsManager {
            override fun track(event: Event): UUID? = null.also { tracked += event }
            override fun trackPageView(event: OldPageViewEvent) = Unit
        }
        val pageViews = object : PageViewEventReporterHelper {
            override fun currentPageViewId(): UUID = pageViewId
            override fun createPageViewId(initialEvent: com.renmero.mobile.android.core.analytics.events.PageViewEvent): UUID = TODO("not used here")
            override fun reportEvent(createEvent: (UUID) -> Event?) = Unit
        }
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Config::class.java)) { _, _, _ -> null } as Config
        val resources = RuntimeEnvironment.getApplication().resources
        val viewModel = MealPlannerViewModel(config, resources, analytics, pageViews)

        viewModel.onInterestedButtonClick()

        assertEquals(listOf(MealPlannerInterestedButtonClickEvent(pageViewId)), tracked)
        val shown = viewModel.notificationFlow.value
        assertEquals(NotificationData.Status.SUCCESS, shown?.status)
        assertEquals(resources.getString(R.string.meal_planner_interest_confirmation), shown?.text.toString())
    }
}
