package com.renmero.mobile.android.testing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.common.ui.activity.UriInterceptorActivity
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.main.ui.MainActivity
import java.time.Duration
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app as its user starts it, for a job's test: the server stand-in on loopback, and the app's own server setting
 * stored where the app keeps it before the app exists; Robolectric then creates ShoppingApplication from the manifest
 * with the component Dagger generated; with [signedIn], as a user who signed in before. The test class carries `@LazyApplication(LazyApplication.LazyLoad.ON)` (the
 * application is created on first use, after the setting is stored) and `@Config(shadows = [ProvidersBeforeOnCreate::class])`.
 */
class StartedApp(private val signedIn: Boolean = false, private val accepted: Boolean = false) : ExternalResource() {

    val server: LocalServer = LocalServer().start().also { storeServerSetting(it) }

    /** The JVM's handler of uncaught exceptions before the app's SDKs put theirs (one exits the process) in its place. */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * What ended a thread uncaught during the test: the handler in the JVM's place, which the app's SDKs hand such an
     * exception on to (Crashlytics' ends the JVM when it finds none, and the test with no word of why).
     */
    private val uncaught = java.util.concurrent.ConcurrentLinkedQueue<Throwable>().also { found ->
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread:"); e.printStackTrace(); found += e }
    }

    override fun after() {
        // The app leaves the screen as when its process ends, so the next app started in this JVM comes to the
        // foreground as a new process does (ShoppingApplication's foreground callback resets the basket updater).
        leave()
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        uncaught.peek()?.let { throw AssertionError("uncaught on another thread", it) }
    }

    /**
     * The user leaves the app: its activities stop and end, and the process-wide lifecycle, which outlives the test,
     * goes to the background after its delay.
     */
    fun leave() {
        opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Stores the "Custom machine" server environment (PreferenceStore's server_name) with its URL (AppPreferencesImpl's
     * key of the custom server's URL) in ".deviceprefs", and the support SDK's endpoint_url in its config preferences;
     * [signedIn]: a user who signed in before (through the browser, as the app's sign-in does: AppPreferencesImpl's
     * UserBrowserLoggedIn), the tokens the stand-in handed out kept where AuthTokenPreferences keeps them.
     */
    private fun storeServerSetting(server: LocalServer) {
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.renmero.mobile.android-dataDir")
            .resolve("shared_prefs").toFile().apply { mkdirs() }
        fun write(name: String, vararg values: Pair<String, Any>) = prefs.resolve("$name.xml").writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                values.joinToString("") { (k, v) ->
                    if (v is Boolean) "    <boolean name=\"$k\" value=\"$v\" />\n" else "    <string name=\"$k\">$v</string>\n"
                } + "</map>\n",
        )
        write(".deviceprefs", "server_name" to "Custom machine", "zzz8" to server.baseUrl)
        write("co.lorbemex.android.internal.config", "endpoint_url" to server.supportUrl)
        // A user who answered the consent banner before ("reject all", or [accepted] all; kept where the consent SDK stand-in keeps it).
        write("OTStandIn", "accepted" to accepted)
        if (signedIn) {
            server.state.accessTokens["access-0"] = "refresh-0"
            write(".userprefs", "accessToken" to "access-0", "refreshToken" to "refresh-0", "UserBrowserLoggedIn" to true)
        }
    }

    /**
     * Opens the launcher activity (handed to [onLauncher]) and waits for the main screen that the splash screen starts
     * after its first sync; the splash then ends.
     */
    fun start(onLauncher: (Activity) -> Unit = {}): MainActivity {
        // Frames come when the test moves the clock on, as on a device.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        onLauncher(open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        val splash = opened.last()
        val main = open(await("the main screen to be started") { shadowOf(app).nextStartedActivity }) as MainActivity
        // The splash starts the main screen in a cleared task (NEW_TASK | CLEAR_TASK), which ends the splash as on a
        // device; left running, it starts the main screen again when the startup state changes later (products loaded).
        splash.pause().stop().destroy()
        return main
    }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * Creates, starts and resumes the activity that [intent] names, as the system would; an intent that brings an open
     * activity to the top (FLAG_ACTIVITY_SINGLE_TOP) reaches it in onNewIntent instead.
     */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
            opened.lastOrNull { it.get().javaClass == type && !it.get().isFinishing }?.let { return it.newIntent(intent).get() }
        }
        return Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()
    }

    /** Takes the activity start that the app asked for last, as the system would ([open]). */
    fun follow(): Activity = open(await("an activity to be started") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity })

    /**
     * Hands the app's own link to [path] (its primary scheme and host) to the deep link entry, as the splash does with a
     * link the system gives it; the open main screen [main] takes what the entry routes to it.
     */
    fun openLink(main: MainActivity, path: String) {
        val link = Uri.parse("${main.getString(ResourceIds.primaryScheme)}://${main.getString(ResourceIds.primaryHost)}/${path.removePrefix("/")}")
        open(Intent(Intent.ACTION_VIEW, link).setClass(main, UriInterceptorActivity::class.java))
        assertEquals(main, follow())
    }

    /** Runs the main looper until [value] gives something; the app's background work and the stand-in run meanwhile. */
    fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) {
                "no $what; the stand-in got: " + server.received.joinToString { it.method + " " + it.path }
            }
            Thread.sleep(20)
        }
    }
}

/**
 * Taps [item] on the main screen's bottom bar as a finger would (its items share the bar's width in bar order, the bar is
 * at the bottom of the window); the home screen's loading placeholders animate without end, so the Compose test rule,
 * which waits for the UI to be idle, is not used for it.
 */
fun Activity.tap(item: BottomBarItem) {
    val view = window.decorView
    val x = view.width * (2 * item.ordinal + 1) / (2f * BottomBarItem.entries.size)
    val y = view.height - 40 * view.resources.displayMetrics.density
    val down = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
}

/** The screen the main screen's navigation host shows. */
fun FragmentActivity.screen(): Fragment? =
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

/** The Compose elements in this activity's windows, merged as a user sees them, that [match] picks. */
fun Activity.nodes(match: (SemanticsNode) -> Boolean): List<SemanticsNode> {
    val found = mutableListOf<SemanticsNode>()
    fun visit(node: SemanticsNode) {
        if (match(node)) found += node
        node.children.forEach(::visit)
    }
    fun walk(view: View) {
        if (view is ViewRootForTest) visit(view.semanticsOwner.rootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(window.decorView)
    return found
}

/** The elements that show [text]. */
fun Activity.shown(text: String) = nodes { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

/** The elements tagged [tag]. */
fun Activity.tagged(tag: String) = nodes { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

/**
 * Taps [node] (or the nearest clickable element around it) by its click action, the one a finger's tap runs; the
 * Compose test rule is not used, for the reason given at [tap] of the bottom bar.
 */
fun Activity.tap(node: SemanticsNode?) {
    var clickable = checkNotNull(node) { "nothing to tap" }
    while (SemanticsActions.OnClick !in clickable.config) clickable = checkNotNull(clickable.parent) { "$node is not clickable" }
    clickable.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
}
