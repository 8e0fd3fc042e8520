/*
 * Two checks in one test. First, the fragment's factory puts the state into its arguments, which
 * are read back as a parcelable. Second, SmallOrderChargeViewModel reports events to a
 * BasketEventTracker, taking the page view id from a PageViewTracker.
 */
package com.renmero.mobile.android.feature.basket.ui.soc

import android.app.Application
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.lib.basket.analytics.BasketEventTracker
import com.renmero.mobile.android.lib.basket.analytics.event.SmallOrderChargeEventType
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.UUID

/**
 * The small order charge sheet: the state it is opened with travels in its arguments, and its view
 * model reports the sheet shown, then the learn-more click and the close, each with the page view id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmallOrderChargeBottomSheetFragmentTest {

    @Test
    fun theSheetCarriesItsStateAndReportsWhatTheUserDoes() {
        val state = SmallOrderChargeBottomSheetState("charge text", "https://example.invalid/soc")
        @Suppress("DEPRECATION")
        val carried = SmallOrderChargeBottomSheetFragment.newInstance(state).requireArguments()
            .getParcelable<SmallOrderChargeBottomSheetState>("ARG_SMALL_ORDER_CHARGE_INFO_STATE")
        assertEquals(state, carried)

        val pageViewId = UUID.randomUUID()
        // A dynamic proxy implements PageViewTracker: getCurrentPageViewId returns the fixed UUID
        // and every other method returns null.
        val pageViews = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PageViewTracker::class.java)) { _, method, _ ->
            if (method.name == "getCurrentPageViewId") pageViewId else null
        } as PageViewTracker
        val reported = mutableListOf<Triple<UUID?, String?, SmallOrderChargeEventType>>()
        // Only trackItemEvent calls are recorded; trackScreen calls are ignored.
        val tracker = object : BasketEventTracker {
            override fun trackItemEvent(uuid: UUID?, str: String?, itemEvent: SmallOrderChargeEventType) {
                reported += Triple(uuid, str, itemEvent)
            }
            override fun trackScreen(uuid: UUID?, str: String?, str2: String?, pageId: com.renmero.mobile.android.core.analytics.PageId?) = Unit
        }
        // The view model's first argument always returns null. The test expects Displayed first
        // although it calls nothing for it, so building the view model alone must report that the
        // sheet was shown.
        val viewModel = SmallOrderChargeViewModel({ null }, pageViews, tracker)
        viewModel.trackLearnMoreClicked()
        viewModel.trackClosed()

        // Every event carries the same page view id and null as its string argument, in the order
        // displayed, learn more, closed.
        assertEquals(
            listOf(
                Triple(pageViewId, null, SmallOrderChargeEventType.Displayed),
                Triple(pageViewId, null, SmallOrderChargeEventType.LearnMoreClicked),
                Triple(pageViewId, null, SmallOrderChargeEventType.Closed),
            ),
            reported,
        )
    }
}
