package com.renmero.mobile.android.feature.refund.navigation

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice
import com.renmero.mobile.android.core.common.domain.usecase.ClipboardCopier
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.feature.refund.analytics.RefundAnalytics
import com.renmero.mobile.android.feature.refund.domain.RefundFlowProvider
import com.renmero.mobile.android.feature.refund.domain.RefundGetter
import com.renmero.mobile.android.feature.refund.domain.RefundRefreshAction
import com.renmero.mobile.android.feature.refund.domain.RefundResetAction
import com.renmero.mobile.android.feature.refund.domain.RefundStateFlowProvider
import com.renmero.mobile.android.feature.refund.domain.model.RefundRequestConfig
import com.renmero.mobile.android.feature.refund.domain.model.RefundableItem
import com.renmero.mobile.android.feature.refund.ui.mapper.RefundProductMapper
import com.renmero.mobile.android.feature.refund.ui.mapper.RefundSummaryMapper
import com.renmero.mobile.android.feature.refund.ui.viewmodel.RefundRequestViewModel
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.refund.domain.RefundPriceFormatter
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The refund request sheet: its route opens the request screen for the order it is given, which lists that order's refundable products. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class CreateRefundRequestBottomSheetTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    } as T

    @Test
    fun theSheetShowsTheRequestScreenOfItsOrder() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val requested = mutableListOf<String>()
        val product = RefundableItem("item-1", "product-1", "Semi skimmed milk", null, 2, emptyList(), RefundPrice(null, null), "r-1", null, false)
        app.viewModels = mapOf(
            RefundRequestViewModel::class.java to { handle ->
                requested += handle.get<String>("orderId")!!
                RefundRequestViewModel(
                    handle,
                    RefundResetAction { },
                    FlowUseCase { MutableStateFlow(false) },
                    RefundProductMapper(unused(), resources, RefundPriceFormatter(unused(), PriceFormatter(resources, unused(), unused()), resources, unused())),
                    RefundSummaryMapper(unused(), resources, unused(), PriceFormatter(resources, unused(), unused())),
                    RefundGetter { RefundRequestConfig("order-9", emptyList(), listOf(product), ZonedDateTime.now()) },
                    RefundFlowProvider { emptyFlow<Any>() },
                    unused(),
                    RefundStateFlowProvider { emptyFlow<Any>() },
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                    ErrorMessageProvider(resources),
                    RefundAnalytics(unused(), unused()),
                    ClipboardCopier(app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager, DeviceBuildInfo()),
                    RefundRefreshAction { },
                    resources,
                    unused(),
                )
            },
        )
        val activity = HiltHostActivity.start()

        activity.setContent {
            OspThemeContent { CreateRefundRequestBottomSheetLauncherImpl().CreateRefundRequestBottomSheet(true, "order-9", {}, {}, {}) }
        }
        composeRule.waitForIdle()

        assertEquals(listOf("order-9"), requested)
        composeRule.onNodeWithText("Semi skimmed milk", substring = true).assertExists()
    }
}
