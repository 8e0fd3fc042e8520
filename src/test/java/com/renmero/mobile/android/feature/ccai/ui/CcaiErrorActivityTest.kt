package com.renmero.mobile.android.feature.ccai.ui

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renmero.mobile.android.core.ResourceIds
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

/** The support error screen shows the message it is started with, and its button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CcaiErrorActivityTest {

    @Test
    fun theMessageIsShownAndDismissingClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        val intent = CcaiErrorActivity.createIntent(app, ResourceIds.regionChangeMessage)
        val activity = Robolectric.buildActivity(CcaiErrorActivity::class.java, intent).setup().get()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(ResourceIds.regionChangeMessage), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }
}
