/*
 * Drives CheckoutSummaryResultHandler2's fragment-result callbacks with hand-built bundles and
 * records which SummaryViewModel methods they call. A dynamic proxy stands in for the view model.
 * It logs each method name with its first argument, so the assertions compare the exact call
 * sequence.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import android.app.Application
import androidx.core.os.bundleOf
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.SummaryViewModel
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutSummaryResultHandler2Test {

    /**
     * Each entry is a method name paired with the call's first argument, or null when the call had
     * no arguments.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()
    /**
     * Proxy.newProxyInstance works only because SummaryViewModel is an interface. The handler
     * returns null for every call, which is fine for Unit or object results. A method with a
     * primitive return type would throw when called through the proxy.
     */
    private val viewModel = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SummaryViewModel::class.java)) { _, method, args ->
        calls += method.name to args?.firstOrNull()
        null
    } as SummaryViewModel

    /**
     * Wraps the result code under the key that onUnavailableProductsResult reads.
     */
    private fun unavailableResult(code: Int) = CheckoutSummaryResultHandler2.onUnavailableProductsResult(
        viewModel, null, null, "UnavailableProductsBottomSheetDialogFragmentRequest",
        bundleOf("UnavailableProductsBottomSheetDialogResult" to code),
    )

    @Test
    fun unavailableProductsCodesReachTheirViewModelCalls() {
        // Code 2 leads to onRetryClicked and code 4 to onUnavailableProductsResolved. Code 0 adds
        // no call, which is why the expected list has only two entries.
        unavailableResult(2)
        unavailableResult(4)
        unavailableResult(0)

        assertEquals(listOf("onRetryClicked" to null, "onUnavailableProductsResolved" to null), calls)
    }

    @Test
    fun invalidSlotResultPassesTheShippingGroupSentUnderItsArgumentKey() {
        val group = ShippingGroupData("GROCERY", "order-1")

        // The bundle stores the group under ShippingGroupDataArg, and the handler must pass that
        // same object on unchanged.
        CheckoutSummaryResultHandler2.onShippingGroupResult(viewModel, "InvalidShippingGroupRequest", bundleOf("ShippingGroupDataArg" to group))

        assertEquals(listOf("onShippingGroupChanged" to group), calls)
    }
}
