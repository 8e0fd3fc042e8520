package com.renmero.mobile.android.feature.updatepayment.ui

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.updatepayment.ui.model.PaymentModel
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The failed payments dialog: with several failed orders it shows the several-orders message and "update payment" opens the order list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class FailedPaymentsDialogFragmentTest {

    @Test
    fun severalFailedOrdersShowTheirMessageAndUpdateOpensTheOrderList() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val routes = mutableListOf<Navigator.Route>()
        app.injectors = listOf(FailedPaymentsDialogInjector::class.java)
        app.inject = {
            (it as FailedPaymentsDialogFragment).navigator = object : Navigator {
                override fun navigate(route: Navigator.Route) { routes += route }
            }
        }
        app.viewModels = mapOf(
            UpdateFailedPaymentViewModel::class.java to { handle: SavedStateHandle ->
                UpdateFailedPaymentViewModel(
                    handle,
                    object : EventIdProvider {
                        override fun createEventId(initialEvent: com.renmero.mobile.android.core.analytics.AnalyticsEvent) = UUID.randomUUID()
                    },
                    object : UpdatePaymentStateMapper {
                        override fun toState(savedStateHandle: SavedStateHandle) = PaymentModel(arrayOf("order-1", "order-2"), UUID(0, 1))
                    },
                )
            },
        )
        val activity = HiltHostActivity.start()
        val fragment = FailedPaymentsDialogFragment()

        fragment.show(activity.supportFragmentManager, "failed")
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = fragment.dialog as AlertDialog
        assertEquals(
            app.getString(R.string.feature_update_payment_multiple_orders_failed_payments_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString(),
        )
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(routes.single() is OrderListParams)
    }
}
