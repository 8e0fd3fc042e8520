package com.renmero.mobile.android.feature.basket.ui.view

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.feature.basket.analytics.CartUnavailableTracker
import com.renmero.mobile.android.feature.basket.ui.BasketViewModelProvider
import com.renmero.mobile.android.feature.basket.ui.mapper.UnavailableItemMapper
import com.renmero.mobile.android.feature.basket.ui.model.BasketDialogAction
import com.renmero.mobile.android.feature.basket.ui.viewmodel.UnavailableItemsViewModel
import com.renmero.mobile.android.lib.basket.ui.unavailable.UnavailableItemUIModel
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.core.basket.domain.model.CartUnavailableItem
import com.renmero.mobile.core.basket.domain.model.EditOrderStatus
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The unavailable-items dialog's screen: its primary button continues. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnavailableItemsScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val tracker = object : CartUnavailableTracker {
        override fun trackOrderDetailsOpened() = Unit
        override fun trackUnableToAddImpression(itemUIModel: UnavailableItemUIModel) = Unit
        override fun trackUnavailableItems(mergedOrderId: String, unavailableItems: Array<CartUnavailableItem>) = Unit
        override fun trackUnavailableItemsSummary(orderId: String, unavailableItems: Array<CartUnavailableItem>) = Unit
    }

    @Test
    fun `the primary button queues continue`() {
        val viewModel = UnavailableItemsViewModel(
            BasketViewModelProvider(),
            UnavailableItemMapper(null, null, null, null),
            SavedStateHandle(mapOf("editOrderStatus" to EditOrderStatus.WITH_CONFLICTS, "items" to arrayOf<CartUnavailableItem>())),
            tracker,
            FlowUseCase { MutableStateFlow(false) },
        )
        composeRule.setContent { UnavailableItemsScreen(viewModel) }

        // The primary button shows the string SUBSTITUTE_ITEM, whose neutral value is its name.
        composeRule.onNodeWithText("SUBSTITUTE_ITEM").performClick()

        assertEquals(BasketDialogAction.Continue.INSTANCE, viewModel.actionState.value.getContentIfNotHandled())
    }
}
