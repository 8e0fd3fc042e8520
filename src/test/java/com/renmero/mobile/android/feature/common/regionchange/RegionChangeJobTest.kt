package com.renmero.mobile.android.feature.common.regionchange

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import com.renmero.mobile.android.ShoppingApplication
import com.renmero.mobile.android.feature.main.ui.MainActivity
import androidx.appcompat.app.AlertDialog
import com.renmero.mobile.android.core.ResourceIds
import localserver.ShopState
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The region change message: the basket that the started app loads again for a signed-in user when it comes back to the
 * foreground is in another region than the one kept; the app stores it and tells of the change in a screen of its own, whose button closes it and opens the main
 * screen.
 */
@RunWith(AndroidJUnit4::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class RegionChangeJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aBasketInAnotherRegionIsToldAndConfirmingOpensTheMainScreen() {
        val main = app.start()
        app.server.state.region = ShopState.Region("9", "9", "Region 9")
        // The app comes back to the foreground: it loads the basket again.
        (main.application as ShoppingApplication).onAppEnteredForeground()

        val message = app.follow()
        assertTrue(message is RegionChangeMessageActivity)
        assertTrue(message.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(ResourceIds.regionChangeMessage), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        app.await("the message to close") { message.isFinishing.takeIf { it } }
        assertEquals(MainActivity::class.java.name, app.await("the main screen") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.component!!.className)
    }
}
