package com.renmero.mobile.android.feature.recipes.ui.mealplanner

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.feature.recipes.R
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.drawnNodes
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The meal planner page and sheet in the started app: keep-me-updated on the page pops up the confirmation; on the
 * sheet it hands the confirmation to the screen that opened the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class MealPlannerJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun keepMeUpdatedConfirmsOnThePageAndThroughTheSheet() {
        val main = app.start()
        app.await("the home screen") { main.screen() }
        val keep = main.getString(R.string.meal_planner_keep_me_updated)
        val confirmation = main.getString(R.string.meal_planner_interest_confirmation)

        // Nothing in the first commit opens the page: it goes into the main screen's navigation host, whose fragments
        // the app's component injects.
        val host = main.supportFragmentManager.primaryNavigationFragment!!
        host.childFragmentManager.beginTransaction().add(host.requireView().id, MealPlannerFragment()).commitNow()
        main.tap(app.await("the page's keep-me-updated") { drawnNode { it.text() == keep } })
        app.await("the confirmation popup") {
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.texts()?.takeIf { confirmation in it }
        }

        // The sheet's openers in the first commit are out of the build: it is shown over the main screen, which takes
        // the confirmation as they would.
        val handed = mutableListOf<NotificationData>()
        val sheet = MealPlannerBottomSheetDialogFragment()
        sheet.setDialogListener(object : MealPlannerBottomSheetDialogFragment.DialogListener {
            override fun showNotification(notificationData: NotificationData) { handed += notificationData }
        })
        sheet.show(main.supportFragmentManager, "meal_planner")
        // The sheet's window is the last one open; its button is tapped once the sheet has laid out after its first frame.
        val sheetButton = { drawnNodes().lastOrNull { it.text() == keep }?.takeIf { sheet.isResumed } }
        app.await("the sheet's keep-me-updated", sheetButton)
        main.tap(app.await("the sheet laid out", sheetButton))
        app.await("the confirmation handed on") { handed.singleOrNull()?.takeIf { it.text.toString() == confirmation } }
    }

    private fun View.texts(): List<String> =
        listOfNotNull((this as? TextView)?.text?.toString()) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList())
}
