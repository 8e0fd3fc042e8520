package com.renmero.mobile.android.feature.voucher.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.voucher.performancemonitoring.VoucherPerformanceMonitor
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.lib.voucher.analytics.VoucherAnalytics
import com.renmero.mobile.android.lib.voucher.domain.VoucherApplyRepository
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The add-voucher sheet, as the checkout summary shows it (through its VoucherListContent provider): the typed code goes to the server with the sheet's payment checks, and a refusal shows its error in the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AddVoucherModalBottomSheetTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private fun <T> stub(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    @Test
    fun aTypedCodeIsSentWithThePaymentChecksAndItsRefusalShown() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val sent = mutableListOf<Pair<String, List<String>?>>()
        app.viewModels = mapOf(VoucherViewModel::class.java to { handle -> VoucherViewModel(
            handle,
            object : VoucherApplyRepository {
                override suspend fun applyVouchers(pageViewId: UUID?, voucherId: String, consentsChecked: Boolean?, paymentCheckIds: List<String>?) =
                    Result.Failure(IllegalStateException("refused")).also { sent += voucherId to paymentCheckIds }
            },
            ErrorMessageProvider(app.resources),
            stub(VoucherAnalytics::class.java),
            FakePageViewTracker(),
            IsFeatureEnabledUseCase { false },
            EventIdProvider { UUID.randomUUID() },
            VoucherPerformanceMonitor(object : Tracing {
                override fun finishSpan(span: SpanReport) {}
                override fun isTracing(span: String) = false
                override fun recordMetric(name: String, event: SpanEvent) {}
                override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) {}
            }),
            BasketSnapshotProvider { null },
        ) })

        HiltHostActivity.start().setContent {
            OspThemeContent { AddVoucherModalBottomSheetProvider().render(true, true, listOf("check-1"), { _: Boolean, _: Boolean -> }, currentComposer, 0) }
        }
        composeRule.onNodeWithTag("add_voucher_bottom_sheet_marketing_consents").assertExists()
        composeRule.onNode(hasSetTextAction()).performTextInput("SAVE10")
        composeRule.onNodeWithText(app.getString(R.string.userVoucherInputSubmit)).performClick()
        composeRule.waitForIdle()

        assertEquals(listOf("SAVE10" to listOf("check-1")), sent)
        composeRule.onNodeWithText(ErrorMessageProvider(app.resources).errorMessage(IllegalStateException("refused"))).assertExists()
    }
}
