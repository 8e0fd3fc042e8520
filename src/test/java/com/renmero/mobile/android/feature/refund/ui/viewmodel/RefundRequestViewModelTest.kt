package com.renmero.mobile.android.feature.refund.ui.viewmodel

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice
import com.renmero.mobile.android.core.common.domain.usecase.ClipboardCopier
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.feature.refund.analytics.RefundAnalytics
import com.renmero.mobile.android.feature.refund.analytics.RequestRefundButtonClickedEvent
import com.renmero.mobile.android.feature.refund.domain.RefundFlowProvider
import com.renmero.mobile.android.feature.refund.domain.RefundGetter
import com.renmero.mobile.android.feature.refund.domain.RefundRefreshAction
import com.renmero.mobile.android.feature.refund.domain.RefundResetAction
import com.renmero.mobile.android.feature.refund.domain.RefundStateFlowProvider
import com.renmero.mobile.android.feature.refund.domain.model.RefundRequestConfig
import com.renmero.mobile.android.feature.refund.domain.model.RefundableItem
import com.renmero.mobile.android.feature.refund.ui.mapper.RefundProductMapper
import com.renmero.mobile.android.feature.refund.ui.mapper.RefundSummaryMapper
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.refund.domain.RefundPriceFormatter
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Selecting a product on the refund request screen is reported as a click on its request refund button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefundRequestViewModelTest {

    // Interfaces the selection path never calls: every call answers false, 0 or null.
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    } as T

    @Test
    fun selectingAProductReportsTheRequestRefundButtonClick() {
        val context = RuntimeEnvironment.getApplication()
        val resources = context.resources
        var listener: ((UUID) -> AnalyticsEvent)? = null
        val tracker = Proxy.newProxyInstance(PageViewTracker::class.java.classLoader, arrayOf(PageViewTracker::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            if (method.name == "setEventListener") listener = args[0] as (UUID) -> AnalyticsEvent
            null
        } as PageViewTracker
        val product = RefundableItem("item-1", "product-1", "Milk", null, 2, emptyList(), RefundPrice(null, null), "r-1", null, false)
        val viewModel = RefundRequestViewModel(
            SavedStateHandle(mapOf("orderId" to "order-1")),
            RefundResetAction { },
            FlowUseCase { MutableStateFlow(false) },
            RefundProductMapper(unused(), resources, RefundPriceFormatter(unused(), PriceFormatter(resources, unused(), unused()), resources, unused())),
            RefundSummaryMapper(unused(), resources, unused(), PriceFormatter(resources, unused(), unused())),
            RefundGetter { RefundRequestConfig("order-1", emptyList(), listOf(product), ZonedDateTime.now()) },
            RefundFlowProvider { emptyFlow<Any>() },
            unused(),
            RefundStateFlowProvider { emptyFlow<Any>() },
            unused(),
            ErrorMessageProvider(resources),
            RefundAnalytics(tracker, unused()),
            ClipboardCopier(context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager, DeviceBuildInfo()),
            RefundRefreshAction { },
            resources,
            unused(),
        )

        viewModel.onProductSelected("product-1" to "item-1")

        val event = listener!!.invoke(UUID.randomUUID())
        assertTrue(event is RequestRefundButtonClickedEvent)
        assertTrue((event as RequestRefundButtonClickedEvent).productId == "product-1")
    }
}
