package com.renmero.mobile.android.feature.basket.ui

import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.BundleCompat
import com.renmero.mobile.android.feature.basket.analytics.CartUnavailableTracker
import com.renmero.mobile.android.feature.basket.ui.mapper.UnavailableItemMapper
import com.renmero.mobile.android.feature.basket.ui.viewmodel.UnavailableItemsViewModel
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.core.basket.domain.model.EditOrderStatus
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The unavailable-items dialog: continuing closes it and hands its edit order status back as the dismissed result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class UnavailableItemsDialogFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun continueClosesWithTheEditOrderStatus() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(UnavailableItemsDialogFragmentInjector::class.java)
        app.inject = { UnavailableItemsDialogFragmentInjectors.injectProductUseCase(it as UnavailableItemsDialogFragment, stub()) }
        app.viewModels = mapOf(
            UnavailableItemsViewModel::class.java to { handle ->
                UnavailableItemsViewModel(BasketViewModelProvider(), UnavailableItemMapper(null, null, null, null), handle, stub<CartUnavailableTracker>(), FlowUseCase { MutableStateFlow(false) })
            },
        )
        val activity = HiltHostActivity.start()
        val fm = activity.supportFragmentManager
        val results = mutableListOf<Bundle>()
        fm.setFragmentResultListener("unavailable_item_dialog_dismissed", activity) { _, bundle -> results += bundle }

        UnavailableItemsDialogFragment.newInstance(EditOrderStatus.WITH_CONFLICTS, null, emptyList()).show(fm, "unavailable")
        fm.executePendingTransactions()
        // The primary button shows the string SUBSTITUTE_ITEM, whose neutral value is its name.
        composeRule.onNodeWithText("SUBSTITUTE_ITEM").performClick()
        composeRule.waitForIdle()

        assertEquals(EditOrderStatus.WITH_CONFLICTS, BundleCompat.getParcelable(results.single(), "ARG_EDIT_ORDER_STATUS", EditOrderStatus::class.java))
        assertNull(fm.findFragmentByTag("unavailable"))
    }
}
