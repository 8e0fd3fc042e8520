package com.renmero.mobile.android.feature.recipes.ui.mealplanner

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.feature.recipes.R
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The meal planner sheet: keep-me-updated hands the confirmation to the screen that opened the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class MealPlannerBottomSheetDialogFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun keepMeUpdatedHandsTheConfirmationToTheOpener() {
        val shown = mutableListOf<NotificationData>()
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(MealPlannerBottomSheetDialogFragment_GeneratedInjector::class.java)
        app.viewModels = mapOf(
            MealPlannerViewModel::class.java to {
                MealPlannerViewModel(stub { if (it == "mealPlannerFalseDoorAnimationUrl") "" else null }, app.resources, stub(), stub<PageViewEventReporterHelper> { if (it == "currentPageViewId") UUID.randomUUID() else null })
            },
        )
        val activity = HiltHostActivity.start()
        val sheet = MealPlannerBottomSheetDialogFragment()
        sheet.setDialogListener(object : MealPlannerBottomSheetDialogFragment.DialogListener {
            override fun showNotification(notificationData: NotificationData) { shown += notificationData }
        })
        sheet.show(activity.supportFragmentManager, "meal_planner")
        activity.supportFragmentManager.executePendingTransactions()

        composeRule.onNodeWithText(activity.getString(R.string.meal_planner_keep_me_updated)).performSemanticsAction(SemanticsActions.OnClick)
        composeRule.waitForIdle()

        assertEquals(activity.getString(R.string.meal_planner_interest_confirmation), shown.single().text.toString())
    }
}
