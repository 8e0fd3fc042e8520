/*
 * Shows a NotificationPopupImpl in a Robolectric FragmentActivity through showInActivity, drains
 * the main looper, and inspects the latest PopupWindow that Robolectric recorded. The notification
 * data sets closeOnTap and a tap action that counts taps. One click on the popup's content must
 * therefore both run the action and dismiss the popup.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.notification.view

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.network.DeviceIdentifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-app notification popup, as a screen shows it: its text at the top of the screen; a tap runs its action and closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPopupImplTest {

    @Test
    fun aScreenShowsTheNotificationAndATapRunsItsActionAndClosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var taps = 0
        // closeOnTap = true is what lets the tap close the popup. showCloseButton is off, and
        // closeAction does nothing.
        val data = NotificationData(NotificationData.Status.SUCCESS, "Added to your list", showCloseButton = false, closeOnTap = true, closeAction = {}, tapAction = { taps++ })

        activity.showInActivity(NotificationPopupImpl(DeviceIdentifier(activity, null, null)), data, activity.lifecycle)
        // Runs posted main-thread work, so the popup has been shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup.isShowing)
        // The first child of the popup's content is expected to be the TextView holding the
        // notification text.
        assertEquals("Added to your list", ((popup.contentView as ViewGroup).getChildAt(0) as TextView).text.toString())

        popup.contentView.performClick()

        assertEquals(1, taps)
        // The same tap that ran the action also closed the popup.
        assertFalse(popup.isShowing)
    }
}
