package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentManager
import com.renmero.mobile.android.feature.basket.navigation.SmallOrderChargeNavigator
import com.renmero.mobile.android.feature.basket.ui.soc.SmallOrderChargeBottomSheetFragment
import com.renmero.mobile.android.feature.basket.ui.soc.SmallOrderChargeBottomSheetFragmentInjector
import com.renmero.mobile.android.feature.basket.ui.soc.SmallOrderChargeViewModel
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryEvent
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketDialogNavigator
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The checkout summary's effect navigator: the small-order-charge event opens its sheet on the summary's fragment manager (the
 * invalid-slot sheet: CheckoutSummaryJobTest, the reservation sheet: WeighedItemsJobTest, from the app's start).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class SummaryEffectNavigatorTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication() as HiltStandInApp

    private fun handle(
        effect: CheckoutSummaryEvent,
        basketDialogs: BasketDialogNavigator = unused(),
    ): FragmentManager {
        val fm = HiltHostActivity.start().supportFragmentManager
        SummaryEffectNavigator(unused(), unused()).handleEffect(
            effect, unused(), { null }, { null }, { fm }, unused(), unused(), unused(), basketDialogs, unused(),
            unused(), unused(), {}, {}, null, null,
        )
        fm.executePendingTransactions()
        composeRule.waitForIdle()
        return fm
    }

    @Test
    fun theSmallOrderChargeEventOpensTheChargeSheet() {
        app.injectors = listOf(SmallOrderChargeBottomSheetFragmentInjector::class.java)
        app.inject = { (it as SmallOrderChargeBottomSheetFragment).uriLauncher = stub() }
        app.viewModels = mapOf(SmallOrderChargeViewModel::class.java to { _ -> SmallOrderChargeViewModel({ null }, FakePageViewTracker(), stub()) })

        val state = SmallOrderChargeBottomSheetState("A charge applies below the minimum", "https://example.invalid/soc")
        handle(CheckoutSummaryEvent.ShowSmallOrderChargeBottomSheet(state), basketDialogs = SmallOrderChargeNavigator())

        composeRule.onNodeWithText("A charge applies below the minimum").assertExists()
    }
}
