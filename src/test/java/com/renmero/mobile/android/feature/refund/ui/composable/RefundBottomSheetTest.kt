package com.renmero.mobile.android.feature.refund.ui.composable

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice
import com.renmero.mobile.android.core.common.domain.usecase.ClipboardCopier
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.feature.refund.analytics.RefundAnalytics
import com.renmero.mobile.android.feature.refund.domain.RefundFlowProvider
import com.renmero.mobile.android.feature.refund.domain.RefundGetter
import com.renmero.mobile.android.feature.refund.domain.RefundItemLoader
import com.renmero.mobile.android.feature.refund.domain.RefundRefreshAction
import com.renmero.mobile.android.feature.refund.domain.RefundResetAction
import com.renmero.mobile.android.feature.refund.domain.RefundStateFlowProvider
import com.renmero.mobile.android.feature.refund.domain.RefundUiMapper
import com.renmero.mobile.android.feature.refund.domain.model.RefundRequestConfig
import com.renmero.mobile.android.feature.refund.domain.model.RefundableItem
import com.renmero.mobile.android.feature.refund.navigation.CreateRefundRequestBottomSheetLauncherImpl
import com.renmero.mobile.android.feature.refund.ui.mapper.RefundDetailsTextMapper
import com.renmero.mobile.android.feature.refund.ui.mapper.RefundProductMapper
import com.renmero.mobile.android.feature.refund.ui.mapper.RefundSummaryMapper
import com.renmero.mobile.android.feature.refund.ui.model.RefundBottomSheetConfig
import com.renmero.mobile.android.feature.refund.ui.viewmodel.ProductRefundViewModel
import com.renmero.mobile.android.feature.refund.ui.viewmodel.RefundRequestViewModel
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.refund.domain.RefundPriceFormatter
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.unused
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The refund request screen: a product's refund button opens that item's refund sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class RefundBottomSheetTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aProductsRefundButtonOpensItsSheet() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val notifications = SaltNotificationManager(Dispatchers.Unconfined) { 0L }
        val product = RefundableItem("item-1", "product-1", "Semi skimmed milk", null, 2, emptyList(), RefundPrice(null, null), "r-1", null, false)
        val sheets = mutableListOf<String>()
        app.viewModels = mapOf(
            RefundRequestViewModel::class.java to { handle ->
                RefundRequestViewModel(
                    handle, RefundResetAction { }, FlowUseCase { MutableStateFlow(false) },
                    RefundProductMapper(unused(), resources, RefundPriceFormatter(unused(), PriceFormatter(resources, unused(), unused()), resources, unused())),
                    RefundSummaryMapper(unused(), resources, unused(), PriceFormatter(resources, unused(), unused())),
                    RefundGetter { RefundRequestConfig("order-9", emptyList(), listOf(product), ZonedDateTime.now()) },
                    RefundFlowProvider { emptyFlow<Any>() }, unused(), RefundStateFlowProvider { emptyFlow<Any>() }, notifications,
                    ErrorMessageProvider(resources), RefundAnalytics(unused(), unused()),
                    ClipboardCopier(app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager, DeviceBuildInfo()),
                    RefundRefreshAction { }, resources, unused(),
                )
            },
        )
        app.assistedViewModels = mapOf(
            ProductRefundViewModel::class.java to object : ProductRefundViewModel.ViewModelFactory {
                override fun create(itemId: String) = ProductRefundViewModel(
                    itemId.also { sheets += it }, RefundDetailsTextMapper(unused(), resources),
                    RefundUiMapper { RefundBottomSheetConfig(ZonedDateTime.now(), product, emptyList(), RefundBottomSheetConfig.AnalyticsData("order-9")) },
                    unused(), unused(), RefundItemLoader { null }, resources, notifications, RefundAnalytics(unused(), unused()),
                )
            },
        )
        val activity = HiltHostActivity.start()
        activity.setContent {
            OspThemeContent { CreateRefundRequestBottomSheetLauncherImpl().CreateRefundRequestBottomSheet(true, "order-9", {}, {}, {}) }
        }

        composeRule.onNodeWithTag("refund_product_card_button", useUnmergedTree = true).performClick()
        composeRule.waitForIdle()

        assertEquals(listOf("item-1"), sheets)
        composeRule.onNodeWithTag("refund_bottom_sheet_product_name", useUnmergedTree = true).assertTextEquals("Semi skimmed milk")
    }
}
