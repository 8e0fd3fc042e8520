package com.renmero.mobile.android.feature.startup.splash

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The launcher's splash screen when its first sync fails: with the server unreachable it shows the retry dialog; once
 * the server is back, retrying syncs and moves on to the main screen.
 */
@RunWith(AndroidJUnit4::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class SplashSyncJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun aFailedSyncShowsTheRetryDialogAndRetryingMovesOnToTheMainScreen() {
        val port = app.server.port
        app.server.stop()
        app.start { splash ->
            val retry = app.await("the retry dialog") {
                (splash as FragmentActivity).supportFragmentManager.findFragmentByTag("data_sync_error") as? DialogFragment
            }
            app.server.start(port)
            (retry.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }
}
