package com.renmero.mobile.android.feature.onetrust.onetrust.ui

import android.app.AlertDialog
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The app's first start: the consent SDK asks for its banner, which the app opens over the splash screen; the user's
 * "accept all" closes it and the app goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class ConsentBannerJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun theFirstStartAsksForConsentAndTheChoiceLeadsToTheMainScreen() {
        // No answer to the banner yet (StartedApp keeps one of an earlier start).
        RuntimeEnvironment.getTempDirectory().createIfNotExists("com.renmero.mobile.android-dataDir")
            .resolve("shared_prefs/OTStandIn.xml").toFile().delete()
        val context = RuntimeEnvironment.getApplication()
        app.open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

        val banner = app.follow()
        assertTrue(banner is ConsentBannerActivity)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        app.await("the banner to close") { banner.isFinishing.takeIf { it } }
        assertTrue(app.follow() is MainActivity)
    }
}
