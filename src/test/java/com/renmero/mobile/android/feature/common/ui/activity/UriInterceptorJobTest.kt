package com.renmero.mobile.android.feature.common.ui.activity

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.startup.splash.SplashScreenActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A link to the app's own host as the system opens it on the started app: the splash takes it and hands it to the deep
 * link entry, whose handlers route it (the book-slot link to the main screen, with its date), and the entry closes.
 */
@RunWith(AndroidJUnit4::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class UriInterceptorJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun aBookSlotLinkOpensTheMainScreenOnItsDateAndTheEntryCloses() {
        val main = app.start()
        val res = main.resources
        val link = Uri.parse("${res.getString(ResourceIds.primaryScheme)}://${res.getString(ResourceIds.primaryHost)}/${res.getString(ResourceIds.bookSlot)}?date=2026-12-24")
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        // The system resolves the link through the manifest's filters: the splash takes it and hands it on.
        val taker = main.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        assertEquals(SplashScreenActivity::class.java.name, taker)
        app.open(view.setClassName(main, taker))

        val entry = app.follow()
        assertTrue(entry is UriInterceptorActivity && entry.isFinishing)
        val started = app.await("the main screen's intent") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() }
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("argBookSlot", false))
        assertEquals("2026-12-24", started.getStringExtra("argBookSlotDate"))
        // The open main screen takes it (single top).
        assertTrue(app.follow() === main)
    }
}
