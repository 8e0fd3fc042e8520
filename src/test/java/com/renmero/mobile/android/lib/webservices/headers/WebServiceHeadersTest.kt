/*
 * Each header object from WebServiceHeaders reads its value again every time headerValue is
 * accessed. A test can therefore change a preference after building a header and see the new
 * value. The preferences are the app's own, stored on Robolectric, while the build info and the
 * live server config are stubs that answer by method name.
 */
package com.renmero.mobile.android.lib.webservices.headers

import android.app.Application
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.feature.preferences.AppPreferencesProvider
import com.renmero.mobile.android.lib.webservices.server.BranchServerEnvironment
import com.renmero.mobile.android.testing.stub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rules of the API's lazily read request headers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebServiceHeadersTest {

    private val headers = WebServiceHeaders.INSTANCE

    /** The app's preferences as the program creates them, over Robolectric's SharedPreferences. */
    private fun preferences() = RuntimeEnvironment.getApplication().let { AppPreferencesProvider.provide(it, SystemTimeProvider(it)) }

    @Test
    fun overrideRouting_sentTrimmedInDebugBuildsOnly_andNeverBlank() {
        val prefs = preferences().apply { overrideRouting = "  eu-2 " }
        // This stub answers true only for isDebugBuild, which makes it a debug build. The stub on
        // the next line answers false to everything.
        val debug = headers.overrideRoutingHeader(prefs, stub<AppBuildInfo> { it == "isDebugBuild" })
        // The spaces around the stored value are trimmed.
        assertEquals("eu-2", debug.headerValue)
        assertNull(headers.overrideRoutingHeader(prefs, stub<AppBuildInfo> { false }).headerValue)
        prefs.overrideRouting = "   "
        // The same header, read again after the preference becomes blank, now gives null.
        assertNull(debug.headerValue)
    }

    @Test
    fun sessionSequence_takesTheNextNumberOnEveryRequest() {
        val header = headers.sessionSequenceHeader(SessionSequenceCounter())
        // List runs the lambda three times, and each read of headerValue takes the fresh counter's
        // next number: 1, 2, 3.
        assertEquals(listOf("1", "2", "3"), List(3) { header.headerValue })
    }

    @Test
    fun accessPolicyAndSignature_comeFromTheCurrentServerOnlyWhenItIsTheBranchServer() {
        val prefs = preferences().apply { setStoreNameValue("Branch") }
        // The live stub answers getName with Live and isDefault with true, and null for anything
        // else.
        val live = stub<ServerConfig> { when (it) { "getName" -> "Live"; "isDefault" -> true; else -> null } }
        val branch = BranchServerEnvironment(prefs)
        val selector = ServerSelector(prefs, listOf(live, branch))
        val policy = headers.accessPolicyHeader(selector)
        val signature = headers.accessSignatureHeader(selector)
        // With the store name set to Branch, the policy header gives the branch's bannerId and the
        // signature header gives its encryptedSecret.
        assertEquals(listOf(branch.bannerId, branch.encryptedSecret), listOf(policy.headerValue, signature.headerValue))
        // Switching the stored name to Live makes the live config the current server, and the same
        // two header objects now both give null.
        prefs.setStoreNameValue("Live")
        assertEquals(listOf(null, null), listOf(policy.headerValue, signature.headerValue))
    }
}
