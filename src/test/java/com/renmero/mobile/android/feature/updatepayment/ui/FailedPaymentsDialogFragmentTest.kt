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
import com.renmero.mobile.android.lib.payment.navigation.UpdateFailedPaymentForResultParams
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

/** The failed payment dialog: its message and where "update payment" goes follow the number of failed orders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class FailedPaymentsDialogFragmentTest {

    private val routes = mutableListOf<Navigator.Route>()

    /** Shows the dialog for these failed orders, checks its message, and taps "update payment". */
    private fun showAndUpdate(orders: Array<String>, message: Int) {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(FailedPaymentsDialogInjector::class.java)
        val navigator = object : Navigator {
            override fun navigate(route: Navigator.Route) { routes += route }
        }
        app.inject = { FailedPaymentsDialogFragmentInjectors.injectNavigator(it as FailedPaymentsDialogFragment, navigator) }
        app.viewModels = mapOf(
            UpdateFailedPaymentViewModel::class.java to { handle ->
                UpdateFailedPaymentViewModel(handle, EventIdProvider { UUID.randomUUID() }, object : UpdatePaymentStateMapper {
                    override fun toState(savedStateHandle: SavedStateHandle) = PaymentModel(orders, UUID(0, 1))
                })
            },
        )
        val activity = HiltHostActivity.start()
        val fragment = FailedPaymentsDialogFragment()

        fragment.show(activity.supportFragmentManager, "failed_payments")
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = fragment.dialog as AlertDialog
        assertEquals(app.getString(message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun updatePaymentOpensTheFailedOrdersPaymentUpdate() {
        showAndUpdate(arrayOf("order-1"), R.string.feature_update_payment_multiple_orders_failed_payment_message)

        assertEquals("order-1", (routes.single() as UpdateFailedPaymentForResultParams).orderReference)
    }

    @Test
    fun severalFailedOrdersShowTheirMessageAndUpdateOpensTheOrderList() {
        showAndUpdate(arrayOf("order-1", "order-2"), R.string.feature_update_payment_multiple_orders_failed_payments_message)

        assertTrue(routes.single() is OrderListParams)
    }
}
