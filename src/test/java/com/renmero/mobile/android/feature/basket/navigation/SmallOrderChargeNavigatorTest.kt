package com.renmero.mobile.android.feature.basket.navigation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.basket.ui.soc.SmallOrderChargeBottomSheetFragment
import com.renmero.mobile.android.feature.basket.ui.soc.SmallOrderChargeBottomSheetFragmentInjector
import com.renmero.mobile.android.feature.basket.ui.soc.SmallOrderChargeViewModel
import com.renmero.mobile.android.lib.basket.analytics.BasketEventTracker
import com.renmero.mobile.android.lib.basket.analytics.event.SmallOrderChargeEventType
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The basket's small order charge sheet, shown by its navigator: learn more is tracked, opens the charge's link and closes the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class SmallOrderChargeNavigatorTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun learnMoreOpensTheChargeLinkAndCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val opened = mutableListOf<String>()
        val events = mutableListOf<SmallOrderChargeEventType>()
        val tracker = object : BasketEventTracker {
            override fun trackItemEvent(uuid: UUID?, str: String?, itemEvent: SmallOrderChargeEventType) { events += itemEvent }
            override fun trackScreen(uuid: UUID?, str: String?, str2: String?, pageId: com.renmero.mobile.android.core.analytics.PageId?) = Unit
        }
        app.injectors = listOf(SmallOrderChargeBottomSheetFragmentInjector::class.java)
        app.inject = { fragment ->
            (fragment as SmallOrderChargeBottomSheetFragment).uriLauncher = stub<UriNavigator> { null }.let { base ->
                object : UriNavigator by base { override fun openUrl(url: String) { opened += url } }
            }
        }
        app.viewModels = mapOf(SmallOrderChargeViewModel::class.java to { _ -> SmallOrderChargeViewModel({ null }, FakePageViewTracker(), tracker) })
        val fm = HiltHostActivity.start().supportFragmentManager

        SmallOrderChargeNavigator().showDialog(fm, SmallOrderChargeBottomSheetState("A charge applies below the minimum", "https://example.invalid/soc"))
        fm.executePendingTransactions()
        composeRule.waitForIdle()
        assertNotNull(fm.findFragmentByTag("SmallOrderChargeBottomSheet"))
        composeRule.onNodeWithText("A charge applies below the minimum").assertExists()

        composeRule.onNodeWithText(app.getString(R.string.smallOrderChargeLearnMore)).performClick()
        composeRule.waitForIdle()
        fm.executePendingTransactions()

        assertEquals(listOf("https://example.invalid/soc"), opened)
        assertEquals(listOf(SmallOrderChargeEventType.Displayed, SmallOrderChargeEventType.LearnMoreClicked), events)
        assertNull(fm.findFragmentByTag("SmallOrderChargeBottomSheet"))
    }
}
