/*
 * Checks that routing a completed checkout to confirmation stores the mapped result and asks the
 * main screen to open the confirmation. A fake main navigator records each call instead of
 * navigating. All feature flags are off, and the item mapper returns null for every item. The
 * result holder is a real one, so the test also shows that it hands its content out only once.
 */
package com.renmero.mobile.android.feature.checkout.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.checkout.CheckoutResourceIds
import com.renmero.mobile.android.feature.checkout.confirmation.mapper.OrderConfirmationUiMapper
import com.renmero.mobile.android.feature.checkout.confirmation.provider.PendingConfirmationHolder
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutOrderConfirmationFragmentArgs
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutScreenArgs
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.order.history.ui.mapper.OrderItemsMapper
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Showing the order confirmation from a route: the mapped result waits in the holder and the main screen opens the confirmation on a fresh task with the order id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderConfirmationNavigatorAdapterTest {

    @Test
    fun aCheckoutRouteStoresTheResultAndOpensTheConfirmation() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each navigateToMain call is recorded here as its destination, extras and clear-task
        // flag.
        val opened = mutableListOf<Triple<Int, Bundle, Boolean>>()
        val main = object : MainNavigator {
            override fun createMainIntent(context: Context) = Intent()
            override fun isMainAvailable(activity: Activity) = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += Triple(destination, extras, clearTask)
            }
        }
        val holder = PendingConfirmationHolder()
        // Every flag reads as disabled.
        val flags = IsFeatureEnabledUseCase { false }
        val navigator = OrderConfirmationNavigator(main, flags, OrderConfirmationUiMapper(OrderItemsMapper { _, _ -> null }), holder)
        val zero = Money.zero(CurrencyUnit.GBP)
        // Only the order id and the 12.5 GBP total matter here; the remaining positions are zero
        // money, empty lists, nulls and fixed booleans.
        val complete = CheckoutResult.Complete(
            "order-42", null, TaxationMoney(Money.of(CurrencyUnit.GBP, 12.5), null), zero, emptyList(), emptyList(), emptyList(), null,
            CheckoutResult.Complete.Delta(emptyList(), zero, null, null), null, null, false, null, null, null, emptyList(), true, false,
            null, null, emptyList(), null, emptyList(), false, emptyList(),
        )

        // The route carries the real activity, the complete result and a group name.
        OrderConfirmationNavigatorAdapter(navigator).navigate(CheckoutScreenArgs(activity, complete, "group-1"))

        // single() also fails if the navigator opened more than one screen or none at all.
        val (destination, extras, clearTask) = opened.single()
        assertEquals(CheckoutResourceIds.confirmButtonId, destination)
        // The extras must decode as the confirmation fragment's arguments and carry the same order
        // id.
        assertEquals("order-42", CheckoutOrderConfirmationFragmentArgs.fromBundle(extras)!!.orderId)
        // The confirmation must open with the task cleared.
        assertTrue(clearTask)
        // The first consume returns the mapped result that the navigator stored.
        val stored = holder.consume()!!
        assertEquals("order-42", stored.orderId)
        // Consuming empties the holder, so a second read returns null.
        assertNull(holder.consume())
    }
}
