package com.renmero.mobile.android.feature.recipes.ui.mealplanner

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup
import com.renmero.mobile.android.feature.recipes.R
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainerResolver
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The meal planner page: shown, it reports its page view; keep-me-updated pops up the confirmation over the activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class MealPlannerFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun keepMeUpdatedPopsUpTheConfirmation() {
        val reported = mutableListOf<Any?>()
        val popups = mutableListOf<NotificationData>()
        val helper = fake<PageViewEventReporterHelper> { name, args ->
            when (name) {
                "reportPageView" -> reported += args!![0]
                "currentPageViewId" -> return@fake UUID.randomUUID()
            }
            null
        }
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(MealPlannerFragment_GeneratedInjector::class.java)
        app.inject = {
            (it as MealPlannerFragment).pageViewEventReporterHelper = helper
            it.favoritesContainerResolver = FavoritesContainerResolver { null }
            it.notificationPopup = fake<NotificationPopup> { name, args -> if (name == "showInActivity") popups += args!![1] as NotificationData; null }
        }
        app.viewModels = mapOf(
            MealPlannerViewModel::class.java to {
                MealPlannerViewModel(stub { if (it == "mealPlannerFalseDoorAnimationUrl") "" else null }, app.resources, stub(), helper)
            },
        )
        val activity = HiltHostActivity.start()
        val page = MealPlannerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        composeRule.waitForIdle()
        assertEquals(listOf<Any?>(page), reported)

        composeRule.onNodeWithText(activity.getString(R.string.meal_planner_keep_me_updated)).performSemanticsAction(SemanticsActions.OnClick)
        composeRule.waitForIdle()

        assertEquals(activity.getString(R.string.meal_planner_interest_confirmation), popups.single().text.toString())
    }
}
