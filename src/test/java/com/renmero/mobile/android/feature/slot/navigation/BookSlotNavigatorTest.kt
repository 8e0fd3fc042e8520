package com.renmero.mobile.android.feature.slot.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.slot.navigation.BookSlotParams
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opening the slot booking from a route with no fragment: the main screen opens the slot container with the route's values, the host closing first when the last entry is skipped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookSlotNavigatorTest {

    @Test
    fun aBookSlotRouteOpensTheSlotContainerWithItsArguments() {
        // setup() takes the activity through creation and resume, so isFinishing can only come
        // from the navigator.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val opened = mutableListOf<Pair<Int, Bundle>>()
        // The main screen reports itself available and builds an empty Intent, so only
        // navigateToMain matters.
        val main = object : MainNavigator {
            override fun createMainIntent(context: Context) = Intent()
            override fun isMainAvailable(activity: Activity) = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += destination to extras
            }
        }
        val group = ShippingGroupData("HOME_DELIVERY", "order-7")
        val date = LocalDate.of(2026, 3, 4)

        // The params use a checkout walk, no order edit, a fixed date and a skipped last entry,
        // and each one is checked below.
        BookSlotNavigator(SlotNavigator(main)).navigate(
            BookSlotParams(activity, group, checkoutWalk = true, isEditingOrder = false, date = date, shouldSkipLastEntry = true),
        )

        // single() fails the test if the navigator opened nothing or opened more than once.
        assertEquals(R.id.slotContainer, opened.single().first)
        val args = opened.single().second
        assertTrue(args.getBoolean("key_checkout_walk"))
        // getBoolean also returns false for a missing key, so this check passes whether the entry
        // is false or absent.
        assertEquals(false, args.getBoolean("key_editing_order"))
        // The type-unchecked getParcelable is deprecated on newer Android levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        assertEquals(group, args.getParcelable<ShippingGroupData>("extraShippingGroup"))
        // LocalDate is Serializable and compared by value, so a copied date still matches.
        assertEquals(date, args.getSerializable("extraDate"))
        // Because shouldSkipLastEntry is true, the hosting activity must be finishing.
        assertTrue(activity.isFinishing)
    }
}
