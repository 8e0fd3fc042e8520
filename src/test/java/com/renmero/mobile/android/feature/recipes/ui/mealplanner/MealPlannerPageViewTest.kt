package com.renmero.mobile.android.feature.recipes.ui.mealplanner

import android.app.Application
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainer
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainerResolver
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelperImpl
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
 * The meal planner page (MealPlannerFragment) reports its page view, with the listing page ids of
 * the favourites container around it, through the page view helper; that page view becomes the
 * current one, and later events are built for the id it was tracked under (none before it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MealPlannerPageViewTest {

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun thePageViewBecomesTheCurrentOne() {
        val pageViewId = UUID.randomUUID()
        val tracked = mutableListOf<Event>()
        val analytics = object : AnalyticsManager {
            override fun track(event: Event): UUID = pageViewId.also { tracked += event }
            override fun trackPageView(event: OldPageViewEvent) = Unit
        }
        val loggedOut = PreferenceStore(RuntimeEnvironment.getApplication(), "meal-planner-test")
        val helper = PageViewEventReporterHelperImpl(
            GetCurrentBasketUseCase(proxy<BasketManager> { null }, loggedOut),
            analytics,
            BasketToPageAttributesEventMapper(proxy<IsFeatureEnabledUseCase> { false }),
            proxy<PageViewTracker> { null },
        )
        val container = proxy<FavoritesContainer> { if (it == "listingPageIds") listOf("favourites-tab") else null }
        val page = MealPlannerFragment().apply {
            pageViewEventReporterHelper = helper
            favoritesContainerResolver = FavoritesContainerResolver { container }
        }
        val event = { id: UUID -> PageViewEvent(PageId.MEAL_PLANNER_FALSE_DOOR, sourceEventId = id) }

        helper.reportEvent(event)
        assertNull(helper.currentPageViewId())

        helper.reportPageView(page)
        helper.reportEvent(event)

        assertEquals(pageViewId, helper.currentPageViewId())
        assertEquals(
            listOf(
                PageViewEvent(PageId.MEAL_PLANNER_FALSE_DOOR, listingPageIds = listOf("favourites-tab")),
                event(pageViewId),
            ),
            tracked,
        )
    }
}
