package com.renmero.mobile.android.lib.webservices.headers

import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.lib.webservices.server.BranchServerEnvironment
import com.renmero.mobile.android.testing.stub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules of the API's lazily read request headers. */
class WebServiceHeadersTest {

    private val headers = WebServiceHeaders.INSTANCE

    @Test
    fun overrideRouting_sentTrimmedInDebugBuildsOnly_andNeverBlank() {
        var routing: String? = "  eu-2 "
        val prefs = stub<AppPreferences> { if (it == "getOverrideRouting") routing else null }
        val debug = headers.overrideRoutingHeader(prefs, stub<AppBuildInfo> { it == "isDebugBuild" })
        assertEquals("eu-2", debug.headerValue)
        assertNull(headers.overrideRoutingHeader(prefs, stub<AppBuildInfo> { false }).headerValue)
        routing = "   "
        assertNull(debug.headerValue)
    }

    @Test
    fun sessionSequence_takesTheNextNumberOnEveryRequest() {
        val header = headers.sessionSequenceHeader(SessionSequenceCounter())
        assertEquals(listOf("1", "2", "3"), List(3) { header.headerValue })
    }

    @Test
    fun accessPolicyAndSignature_comeFromTheCurrentServerOnlyWhenItIsTheBranchServer() {
        var storeName: String? = "Branch"
        val prefs = stub<AppPreferences> { if (it == "getStoreName") storeName else null }
        val live = stub<ServerConfig> { when (it) { "getName" -> "Live"; "isDefault" -> true; else -> null } }
        val branch = BranchServerEnvironment(prefs)
        val selector = ServerSelector(prefs, listOf(live, branch))
        val policy = headers.accessPolicyHeader(selector)
        val signature = headers.accessSignatureHeader(selector)
        assertEquals(listOf(branch.bannerId, branch.encryptedSecret), listOf(policy.headerValue, signature.headerValue))
        storeName = "Live"
        assertEquals(listOf(null, null), listOf(policy.headerValue, signature.headerValue))
    }
}
