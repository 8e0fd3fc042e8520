package com.renmero.mobile.android.lib.promoselector.ui

import android.app.Application
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.cc
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.promoselector.performancemonitoring.PromoSelectorPerformanceReporter
import com.renmero.mobile.android.feature.promoselector.ui.PromoSelectorMapper
import com.renmero.mobile.android.feature.promoselector.ui.PromoSelectorViewModel
import com.renmero.mobile.android.lib.checkout.usecase.FeatureCheck
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData
import com.renmero.mobile.android.lib.promoselector.domain.usecase.PromotionUpdater
import com.renmero.mobile.android.lib.promoselector.model.PromotionSelection
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionSubgroup
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The promotion selector sheet as the checkout summary hosts it: a promotion chosen and applied is submitted for the order. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionSelectorBottomSheetTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val submitted = mutableListOf<List<PromotionSelection>>()

    private val viewModel = PromoSelectorViewModel(
        PromotionUpdater(),
        object : PromotionSubmitter {
            override suspend fun submitPromotions(
                pageViewId: UUID?, promotionGroups: List<PromotionSelection>, checkId: String?, applyMultiPayment: Boolean,
            ): Result<Unit, Throwable> {
                submitted += promotionGroups
                return Result.Success(Unit)
            }
        },
        fake(), PromoSelectorMapper(), FeatureCheck { _, _ -> false }, RuntimeEnvironment.getApplication().resources,
        SaltNotificationManager(Dispatchers.Unconfined) { 0L }, fake(),
        AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        PromoSelectorPerformanceReporter(fake()),
    )

    @Test
    fun aChosenPromotionIsSubmittedOnApply() {
        val promotion = ToggleablePromotion("promo-1", 0, "Two for one", null, null, false)
        val group = ToggleablePromotionGroup(
            0, PromotionType.OFFER, "Offers", null,
            listOf(ToggleablePromotionSubgroup(0, false, listOf(promotion))), emptyList(), emptyList(), emptyList(),
        )
        composeRule.setContent {
            OspThemeContent {
                val state by viewModel.state.collectAsState()
                PromotionSelectorBottomSheet(
                    listOf(group), AnalyticsData.StandardAnalyticsData("order-1", "cart-1"), state, viewModel, "check-1",
                    viewModel, {}, {}, cc.of(rememberModalBottomSheetState(skipPartiallyExpanded = true)),
                )
            }
        }

        composeRule.onNodeWithText("Two for one").performClick()
        composeRule.onNodeWithTag("PromotionSelectorBottomSheet_ApplyButton").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf(listOf(PromotionSelection("promo-1", true))), submitted)
        assertTrue((viewModel.actions.value as EventState<*>).value is PromotionSelectorResult.PromotionsApplied)
    }
}
