package com.renmero.mobile.android.feature.common.regionchange

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.testing.HiltStandInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The region change message: started in a new task, it tells of the change and its button closes it and opens the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class RegionChangeMessageActivityTest {

    @Test
    fun confirmingClosesTheMessageAndOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val opened = mutableListOf<Activity>()
        val navigator = object : MainNavigator {
            override fun createMainIntent(context: Context) = Intent()
            override fun isMainAvailable(activity: Activity) = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += activity
            }
        }
        app.injectors = listOf(RegionChangeMessageInjector::class.java)
        app.inject = { RegionChangeInjectors.setNavigator(it as RegionChangeMessageActivity, navigator) }

        RegionChangeMessageActivity.start(app)
        val intent = shadowOf(app).nextStartedActivity
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val activity = Robolectric.buildActivity(RegionChangeMessageActivity::class.java, intent).setup().get()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(ResourceIds.regionChangeMessage), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(listOf<Activity>(activity), opened)
    }
}
