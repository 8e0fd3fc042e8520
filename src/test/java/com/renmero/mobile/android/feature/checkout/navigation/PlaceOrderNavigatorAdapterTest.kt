/*
 * Checks that the place-order route, given no result launcher, starts the place-order activity for
 * a result from the route fragment's host activity. Robolectric's shadow records the started
 * intent. The test then reads back each extra under the key the place-order view model reads.
 */
package com.renmero.mobile.android.feature.checkout.navigation

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderComposableActivity
import com.renmero.mobile.android.lib.checkout.navigation.ChallengeScreenArgs
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Placing an order from a route: without a result launcher the activity starts the place-order screen for its result, with the extras its view model reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceOrderNavigatorAdapterTest {

    @Test
    fun aChallengeRouteStartsThePlaceOrderScreenWithItsExtras() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so it has a host activity to start from when
        // navigate runs.
        activity.supportFragmentManager.beginTransaction().add(fragment, "summary").commitNow()

        // The null second argument is the absent launcher; the values after the payment method
        // become intent extras.
        PlaceOrderNavigatorAdapter(PlaceOrderLauncher()).navigate(
            ChallengeScreenArgs(fragment, null, WalletDetails.Cash, listOf("check-1", "check-2"), true, "group-name", "group-type", "billing-3"),
        )

        // Robolectric records activities started for a result instead of launching them, and this
        // takes the next one.
        val started = shadowOf(activity).nextStartedActivityForResult
        // The request code is the fixed value 32.
        assertEquals(32, started.requestCode)
        val intent = started.intent
        assertEquals(CheckoutPlaceOrderComposableActivity::class.java.name, intent.component!!.className)
        // The typed getParcelableExtra overload is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(WalletDetails.Cash, intent.getParcelableExtra<WalletDetails>("selectedPaymentMethod"))
        // The check ids travel as a string array in the same order.
        assertArrayEquals(arrayOf("check-1", "check-2"), intent.getStringArrayExtra("paymentCheckIds"))
        assertTrue(intent.getBooleanExtra("isExternalPayment", false))
        assertEquals("group-name", intent.getStringExtra("checkoutGroupName"))
        assertEquals("group-type", intent.getStringExtra("checkoutGroupType"))
        assertEquals("billing-3", intent.getStringExtra("billingAddressId"))
    }
}
