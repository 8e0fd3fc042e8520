/*
 * Checks two navigators using fakes. ContactDetailsNavigator takes one callback per destination
 * and chooses between them by the read-only flag. DeeplinkNavigator builds its intent through a
 * MainNavigator and starts it from the given activity, matching the link by a path segment taken
 * from a string resource.
 */
package com.renmero.mobile.android.feature.contactdetails.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.contactdetails.navigation.ContactDetailsParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Contact details routes: read-only details open the dialog, others the editable screen; the book-slot link opens the main screen's slot booking on its date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactDetailsNavigationTest {

    @Test
    fun readOnlyDetailsOpenTheDialogAndOthersTheScreen() {
        val opened = mutableListOf<Pair<String, Fragment>>()
        // The first lambda records screen opens and the second records dialog opens, so the
        // recorded labels show which one the navigator chose.
        val navigator = ContactDetailsNavigator({ opened += "screen" to it }, { opened += "dialog" to it })
        val fragment = Fragment()

        navigator.navigate(ContactDetailsParams(fragment, isReadOnly = true))
        navigator.navigate(ContactDetailsParams(fragment, isReadOnly = false))

        // The order shows one call per navigate, each passing the same fragment.
        assertEquals(listOf("dialog" to fragment, "screen" to fragment), opened)
    }

    @Test
    fun theBookSlotLinkOpensTheMainScreensSlotBookingOnItsDate() {
        val navigator = object : MainNavigator {
            // A fixed action makes the started intent recognisable below.
            override fun createMainIntent(context: Context): Intent = Intent("main")
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) = Unit
        }
        // A set-up activity is needed so that Robolectric can record the activities it starts.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = DeeplinkNavigator(navigator)

        // A path that is not the book-slot string returns false and starts nothing.
        assertFalse(handler.handleDeepLink(activity, Uri.parse("app://shop/other"), emptyMap()))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // The host "any" still matches, because the path is the bookSlot string; the date comes in
        // as a query parameter.
        assertTrue(handler.handleDeepLink(activity, Uri.parse("app://any/" + activity.getString(ResourceIds.bookSlot) + "?date=2026-12-24"), emptyMap()))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("main", started.action)
        // The book-slot flag must be set to true on the started intent.
        assertEquals(true, started.getBooleanExtra("argBookSlot", false))
        // The date query value is passed on unchanged as argBookSlotDate.
        assertEquals("2026-12-24", started.getStringExtra("argBookSlotDate"))
        // Exactly these two flags are set, so an existing main screen at the top of the task is
        // reused rather than stacked again.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, started.flags)
    }
}
