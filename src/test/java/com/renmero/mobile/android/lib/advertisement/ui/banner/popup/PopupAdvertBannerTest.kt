/*
 * Renders the popup advert in the app theme under Robolectric and records its load, click and
 * close callbacks in one list, so both the order and the number of calls are checked. The test
 * waits for the close button to exist, then taps close and then the image.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.popup

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.compose.PopupAdvertBanner
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The popup advert: a skeleton until its image has loaded or failed, then (load reported once) the image and its
 * close button, each handing its tap to its own callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupAdvertBannerTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun afterTheImageSettlesTheLoadIsReportedOnceAndCloseAndTapGoToTheirCallbacks() {
        // The image URL is a local address, so the test needs no outside network; by the rule in
        // the class comment, the close button appears whether the image loads or fails.
        val advert = PopupAdvert(
            "p1", "c1", "Popup", emptyList(), null, "Spring offer", ContentSource.UNKNOWN, null,
            PopupAdvert.PopupAdvertImage("http://127.0.0.1:9/popup.png", PopupAdvert.PopupAdvertImage.PopupAdvertResolution(600, 300)),
            2,
        )
        val calls = mutableListOf<String>()
        composeRule.setContent {
            OspThemeContent {
                PopupAdvertBanner(
                    popupAdvert = advert,
                    onPopupClick = { calls += "click" },
                    onPopupLoad = { calls += "load" },
                    onCloseButtonClick = { calls += "close" },
                )
            }
        }

        // The close button appears only once the image has settled, so the test polls for its tag
        // for up to 10,000 ms to cover the asynchronous load.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithTag("popup_advert-close").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithTag("popup_advert-close").performClick()
        // The close callback only records the call, so the image is still present to tap
        // afterwards.
        composeRule.onNodeWithTag("popup_advert-image").performClick()
        // Lets pending composition and callbacks finish before the list is read.
        composeRule.waitForIdle()

        // "load" appears exactly once and first, and the two taps follow in the order they were
        // made.
        assertEquals(listOf("load", "close", "click"), calls)
    }
}
