/*
 * Builds a FiltersViewModel from the same arguments that FiltersBottomSheetFragment.newInstance
 * puts in the fragment, renders FiltersScreen in a compose rule and drives it through test tags.
 * Results are read in three places: the view model's state, a fragment result listener on the
 * activity, and the `tracked` list. The EventIdProvider lambda appends every event it is given to
 * `tracked` and returns a fresh UUID, so `tracked` keeps all events in the order they were
 * tracked.
 */
package com.renmero.mobile.android.feature.filters.ui.filters

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.Filter
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * The filters sheet: opening a group and clearing it are tracked, applying hands every group back
 * as the dialog's fragment result, closes the dialog and reports the closing; closing untouched reports nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FiltersBottomSheetFragmentTest {

    /**
     * Not annotated as a rule itself; it runs only through the RuleChain below.
     */
    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it is set up before composeRule starts and torn
     * down after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * One of the two filters is selected, so clearing the group changes something and the closing
     * event has a cleared group to count.
     */
    private val brand = FilterGroup(
        id = "brand",
        label = "Brand",
        isTopLevel = false,
        filters = listOf(Filter(id = "a", label = "A", isSelected = true), Filter(id = "b", label = "B", isSelected = false)),
    )
    /**
     * JUnit 4 makes a new test class instance for each test method, so each test starts with an
     * empty list.
     */
    private val tracked = mutableListOf<AnalyticsEvent>()

    /**
     * Each call makes a view model with a new random UUID, on the arguments the fragment factory
     * builds.
     */
    private fun viewModel(): FiltersViewModel {
        // Turning the bundle into a key-to-value map gives the SavedStateHandle the same keys the
        // fragment would receive.
        val args = FiltersBottomSheetFragment.newInstance(listOf(brand), UUID.randomUUID()).requireArguments()
        return FiltersViewModel(
            SavedStateHandle(args.keySet().associateWith { args.get(it) }),
            FiltersDialogAnalytics(),
            EventIdProvider { event -> tracked.add(event); UUID.randomUUID() },
        )
    }

    @Test
    fun openingAndClearingAGroupThenApplying() {
        val viewModel = viewModel()
        // Because showNow commits synchronously, the dialog is already added when the screen later
        // closes it, so the final isAdded check is meaningful.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = DialogFragment().also { it.showNow(activity.supportFragmentManager, "filters") }
        var received: Bundle? = null
        // The activity is set up, so a result set on its fragment manager under this request key
        // reaches the listener once the main looper runs.
        activity.supportFragmentManager.setFragmentResultListener("FilterDialogRequest", activity) { _, bundle ->
            received = bundle
        }
        // resolveDialog hands the screen this DialogFragment, which the apply step is expected to
        // close.
        composeRule.setContent { FiltersScreen(viewModel = viewModel, resolveDialog = { dialog }) }

        // Clicking the group's tag expands it and tracks exactly one event, because single() would
        // fail on zero or on several.
        composeRule.onNodeWithTag("GroupItem brand").performClick()
        composeRule.waitForIdle()
        assertEquals("brand", viewModel.state.value.expandedGroup?.id)
        assertEquals("brand", (tracked.single() as FiltersDialogAnalytics.FiltersSheetEvent).groupId)

        // With brand expanded, clearing empties brand, the only group with a selection, so
        // hasSelection becomes false.
        composeRule.onNodeWithTag("clear_button").performClick()
        composeRule.waitForIdle()
        assertFalse(viewModel.state.value.hasSelection)

        // waitForIdle lets compose settle, and idling the main looper delivers the posted fragment
        // result and the dismissal.
        viewModel.apply()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        // Bundle.get is deprecated and the cast to List<FilterGroup> cannot be checked at runtime.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val groups = received!!.get("FilterDialogResult") as List<FilterGroup>
        // The cleared group is still handed back, because applying returns every group and not
        // only those with selections.
        assertEquals(listOf("brand"), groups.map { it.id })
        assertFalse(dialog.isAdded)
        // The closing event is the last one tracked, after the group-open event, and it reports
        // one group cleared.
        val closed = tracked.last() as FiltersDialogAnalytics.FiltersSheetEvent
        assertTrue(closed.applied)
        assertEquals(1, closed.groupsCleared)
    }

    @Test
    fun closingUntouchedReportsNothing() {
        // With no open, toggle or clear before cancelling, no event is tracked and no result is
        // waiting.
        val viewModel = viewModel()
        viewModel.onCancelled()
        assertEquals(0, tracked.size)
        assertNull(viewModel.result.value.getContentIfNotHandled())
    }
}
