/*
 * Builds a real RefundRequestViewModel for order-9 with mostly inert collaborators and passes it
 * as the listener of RefundRequestExitConfirmationDialog, whose visibility lives in Compose state.
 * Analytics reach the test through a tracker that turns each event factory into an event at once,
 * so events can be compared as values. The test shows the dialog, taps its primary button, shows
 * it again and taps its secondary button. After each tap it checks how often exit ran, whether the
 * dialog closed and which event came last.
 */
package com.renmero.mobile.android.feature.refund.ui.composable

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.common.domain.usecase.ClipboardCopier
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.feature.refund.analytics.RefundAnalytics
import com.renmero.mobile.android.feature.refund.analytics.RefundRequestExitDialogCancelButtonClickedEvent
import com.renmero.mobile.android.feature.refund.analytics.RefundRequestExitDialogConfirmButtonClickedEvent
import com.renmero.mobile.android.feature.refund.analytics.RefundRequestExitDialogDisplayedEvent
import com.renmero.mobile.android.feature.refund.domain.RefundFlowProvider
import com.renmero.mobile.android.feature.refund.domain.RefundGetter
import com.renmero.mobile.android.feature.refund.domain.RefundRefreshAction
import com.renmero.mobile.android.feature.refund.domain.RefundResetAction
import com.renmero.mobile.android.feature.refund.domain.RefundStateFlowProvider
import com.renmero.mobile.android.feature.refund.ui.mapper.RefundProductMapper
import com.renmero.mobile.android.feature.refund.ui.mapper.RefundSummaryMapper
import com.renmero.mobile.android.feature.refund.ui.viewmodel.RefundRequestViewModel
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.refund.domain.RefundPriceFormatter
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.unused
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The refund request's exit confirmation (through the request view model): showing it reports the dialog shown;
 * its primary button exits and closes it, reporting the confirm click; its secondary button only closes it,
 * reporting the cancel click. Each event carries the order id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefundRequestExitConfirmationDialogTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Everything except setEventListener is delegated to FakePageViewTracker.
     */
    private val tracker = object : com.renmero.mobile.android.core.analytics.PageViewTracker by FakePageViewTracker() {
        override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) {
            // The factory is invoked at once with the fixed UUID(0, 1), so expected events can be
            // built with the same id; a null factory would throw here.
            events += tracker!!.invoke(UUID(0, 1))
        }
    }

    /**
     * order-9 from the SavedStateHandle is the id each analytics event carries. The collaborator
     * lambdas reset and refresh nothing, give no refund and give empty flows, and RefundAnalytics
     * is handed the recording tracker, so its events land in events.
     */
    private fun viewModel(): RefundRequestViewModel {
        val app: Application = ApplicationProvider.getApplicationContext()
        val resources = app.resources
        return RefundRequestViewModel(
            SavedStateHandle(mapOf("orderId" to "order-9")),
            RefundResetAction { },
            FlowUseCase { MutableStateFlow(false) },
            RefundProductMapper(unused(), resources, RefundPriceFormatter(unused(), PriceFormatter(resources, unused(), unused()), resources, unused())),
            RefundSummaryMapper(unused(), resources, unused(), PriceFormatter(resources, unused(), unused())),
            RefundGetter { null },
            RefundFlowProvider { emptyFlow<Any>() },
            unused(),
            RefundStateFlowProvider { emptyFlow<Any>() },
            SaltNotificationManager(Dispatchers.Unconfined) { 0L },
            ErrorMessageProvider(resources),
            RefundAnalytics(tracker, unused()),
            ClipboardCopier(app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager, DeviceBuildInfo()),
            RefundRefreshAction { },
            resources,
            unused(),
        )
    }

    @Test
    fun confirmExitsAndCancelOnlyCloses() {
        val listener = viewModel()
        var exits = 0
        // Compose state, so setting it recomposes the content and shows or removes the dialog.
        var shown by mutableStateOf(true)
        composeRule.setContent {
            OspThemeContent {
                // The first lambda closes the dialog and the second counts exits; the view model
                // is the listener that reports the clicks.
                if (shown) RefundRequestExitConfirmationDialog({ shown = false }, { exits++ }, listener)
            }
        }

        // The displayed event is reported on first composition, before any tap.
        assertEquals(listOf(RefundRequestExitDialogDisplayedEvent(UUID(0, 1), "order-9")), events)
        composeRule.onNodeWithText("refundExitDialogPrimaryButton").performClick()
        // Lets the click and the recomposition it causes finish before the counters are read.
        composeRule.waitForIdle()
        assertEquals(1, exits)
        // The primary button closes the dialog as well as exiting.
        assertEquals(false, shown)
        assertEquals(RefundRequestExitDialogConfirmButtonClickedEvent(UUID(0, 1), "order-9"), events.last())

        // Shows the dialog again so the secondary button can be tapped.
        shown = true
        composeRule.onNodeWithText("refundExitDialogSecondaryButton").performClick()
        composeRule.waitForIdle()
        // Still 1: the secondary button closes the dialog without exiting.
        assertEquals(1, exits)
        assertEquals(false, shown)
        assertEquals(RefundRequestExitDialogCancelButtonClickedEvent(UUID(0, 1), "order-9"), events.last())
    }
}
