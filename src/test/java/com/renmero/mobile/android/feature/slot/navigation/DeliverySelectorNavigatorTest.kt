/*
 * Navigates from a real Robolectric activity, then reads the intent that Robolectric records as
 * started. The test checks the intent's target class and the three extras the selector reads.
 */
package com.renmero.mobile.android.feature.slot.navigation

import android.app.Activity
import android.app.Application
import com.renmero.mobile.android.feature.deliverymethods.ui.DeliveryMethodSelectorActivity
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening the delivery method selector from a route: its activity starts with the checkout and edit-order flags and the shipping group its view model reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliverySelectorNavigatorTest {

    @Test
    fun aSelectorRouteStartsTheSelectorWithItsFlags() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val group = ShippingGroupData("HOME_DELIVERY", "order-7")

        // The last two params are the checkout-walk flag, true, and the edit-order flag, false.
        DeliverySelectorNavigator(DeliveryMethodSelectorNavigator()).navigate(DeliverySelectorParams(activity, group, true, false))

        // nextStartedActivity returns null if nothing was started, and the next line then throws.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DeliveryMethodSelectorActivity::class.java.name, started.component!!.className)
        // A default of false makes a missing extra fail the check.
        assertTrue(started.getBooleanExtra("key_checkout_walk", false))
        // A default of true makes a missing extra fail here too, not just a true one.
        assertFalse(started.getBooleanExtra("key_editing_order", true))
        // The type-unchecked getParcelableExtra is deprecated on newer Android levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        assertEquals(group, started.getParcelableExtra<ShippingGroupData>("extraShippingGroup"))
    }
}
