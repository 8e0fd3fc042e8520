package com.renmero.mobile.android.feature.deliverymethods.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.lib.slot.deliverychannel.model.DeliveryChannels
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The delivery method selector lists the loaded channels and a tapped card reports its delivery method. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryMethodSelectorScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun tappedChannelReportsItsDeliveryMethod() {
        val channels = DeliveryChannels(
            listOf(
                DeliveryChannelOverview(DeliveryMethod.HOME_DELIVERY, "Home delivery", "To your door"),
                DeliveryChannelOverview(DeliveryMethod.CUSTOMER_COLLECTION, "Click and collect", "From a store"),
            ),
            null,
        )
        val chosen = mutableListOf<DeliveryMethod>()
        composeRule.setContent {
            OspThemeContent {
                DeliveryMethodSelectorScreen(
                    state = DeliveryMethodSelectorViewModel.DeliveryMethodSelectorViewState(null, LoadState.SuccessState(channels)),
                    gridColumns = 1,
                    onDeliveryMethodClick = { chosen += it },
                    onSubscriptionAction = {},
                    onContentBlockClick = {},
                    onResume = {},
                )
            }
        }

        composeRule.onNodeWithText("Click and collect").performClick()

        assertEquals(listOf(DeliveryMethod.CUSTOMER_COLLECTION), chosen)
    }
}
