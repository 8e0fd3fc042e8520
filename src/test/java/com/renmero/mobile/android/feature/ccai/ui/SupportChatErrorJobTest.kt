package com.renmero.mobile.android.feature.ccai.ui

import android.Manifest
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.lorbemex.android.activity.UjetActivity
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The support chat's error path: when the shop's server can't sign the support SDK's sign-in, the app's request
 * handler shows its error screen over the chat, whose button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class SupportChatErrorJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun aChatTheShopCannotSignShowsTheErrorScreen() {
        app.server.state.features += "google_ccai_support_chat"
        val main = openSettings(app)
        shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.server.stop() // the connection is lost

        main.tapWhenShown(app, main.getString(ResourceIds.chatWithUsTitle))
        app.follow() as UjetActivity

        val error = app.follow() as CcaiErrorActivity
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The message ErrorMessageProvider maps the failed request to.
        assertEquals(main.getString(ResourceIds.expired_promotion), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await("the error screen to close") { error.takeIf { it.isFinishing } }
    }
}
