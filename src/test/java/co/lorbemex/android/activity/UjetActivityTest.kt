/*
 * Starts the SDK the way a host app would. A local server serves the support endpoints, and the
 * SDK's config preferences are written to point at it. Ujet.init and Ujet.start then run, and the
 * activity intent that start queues is built with Robolectric. This class uses its own host
 * application instead of the shared fixture's.
 */
package co.lorbemex.android.activity

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import co.lorbemex.android.R
import co.lorbemex.android.Ujet
import co.lorbemex.android.clean.presentation.entry.EntryFragment
import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.UjetRequestListener
import co.lorbemex.android.UjetStartOptions
import co.lorbemex.android.UjetTokenCallback
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The support SDK's main job: the screen Ujet.start opens comes up and shows its first screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UjetActivityTest.HostApplication::class)
class UjetActivityTest {

    /**
     * Host application the SDK requires: it returns no push token and ignores signing requests,
     * never calling the callback.
     */
    class HostApplication : Application(), UjetRequestListener {
        override fun onRequestPushToken(): String? = null

        override fun onSignPayloadRequest(
            payload: Map<String, Any>,
            payloadType: UjetPayloadType,
            callback: UjetTokenCallback
        ) = Unit
    }

    /**
     * Started when the class is built and stopped after each test; JUnit builds a new instance for
     * each test method, so every test has its own server.
     */
    private val server = LocalServer().start()

    @After
    fun stop() = server.stop()

    private fun startScreen(): UjetActivity {
        val app = ApplicationProvider.getApplicationContext<HostApplication>()
        // Writes the config keys into the SDK's preferences file before init; endpoint_url sends
        // the SDK's requests to the local server. commit writes at once, so init already sees the
        // values.
        app.getSharedPreferences("co.lorbemex.android.internal.config", Context.MODE_PRIVATE).edit()
            .putString("company_key", "test-company")
            .putString("subdomain", "test")
            .putString("company_name", "Test")
            .putString("endpoint_url", server.supportUrl)
            .commit()
        assertTrue(Ujet.init(app))
        Ujet.start(UjetStartOptions.Builder().build())
        // Robolectric only records the activity start, so the intent is taken from the queue and
        // the activity is built from it below.
        val intent = shadowOf(app).nextStartedActivity
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val activity = Robolectric.buildActivity(UjetActivity::class.java, intent).setup().get()
        // Runs the work the activity posted during setup, so the entry fragment has been added and
        // resumed before the assertions.
        shadowOf(activity.mainLooper).idle()
        return activity
    }

    @Test
    fun startedScreenShowsItsFirstScreen() {
        val activity = startScreen()

        val entry = activity.supportFragmentManager.findFragmentByTag("EntryFragment") as EntryFragment
        assertTrue(entry.isResumed)
        // The entry fragment's view sits directly inside fragment_container.
        assertEquals(R.id.fragment_container, (entry.requireView().parent as View).id)
    }

    @Test
    fun openKeyboardPadsTheScreenAboveIt() {
        val root = startScreen().findViewById<View>(R.id.ujet_main_scroll_view)!!
        // Bars of 48 at top and bottom, and a keyboard of 300 at the bottom.
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 48, 0, 48))
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300))
            .build()

        ViewCompat.dispatchApplyWindowInsets(root, insets)

        // The bottom padding becomes 300, the keyboard's height, not the sum of the keyboard and
        // the 48 bar inset.
        assertEquals(300, root.paddingBottom)
    }
}
