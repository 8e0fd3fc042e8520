/*
 * Builds the expected URIs from the same string resources the mapper reads, so the tests hold for
 * whatever values those resources have. Each expected URI is the scheme, "://", the host, a prefix
 * and then the target.
 */
package com.renmero.mobile.android.feature.home.data.mapper

import android.app.Application
import com.renmero.mobile.android.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A home component's target becomes the webshop URI that the deep link handlers open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TargetUriMapperTest {

    /**
     * A getter, so each use reads the resources of the Robolectric application that is current.
     */
    private val resources get() = RuntimeEnvironment.getApplication().resources

    /**
     * Lazy, so the mapper is built during a test, when the application exists.
     */
    private val mapper by lazy { TargetUriMapper(resources) }

    private fun text(id: Int) = resources.getString(id)

    private val base get() = text(R.string.uri_webshop_scheme) + "://" + text(R.string.www_uri_webshop_host)

    @Test
    fun pathTargetsGoUnderTheirPrefixAndKeywordsBecomeASearchEntry() {
        // A category id is appended after a slash, and a keyword becomes the entry query parameter
        // of the search prefix.
        assertEquals(base + text(R.string.uri_prefix_categories) + "/fruit", mapper.mapTargetToUri("CATEGORY", "fruit"))
        assertEquals(base + text(R.string.uri_prefix_search) + "?entry=milk", mapper.mapTargetToUri("KEYWORD", "milk"))
    }

    @Test
    fun absoluteAddressesPassThroughAndUnknownTargetsOpenHome() {
        // An absolute address is returned unchanged, without the base.
        assertEquals("https://example.org/a", mapper.mapTargetToUri("ABSOLUTE_WEB_ADDRESS", "https://example.org/a"))
        // An unknown target type and a null type both lead to home.
        assertEquals(base + text(R.string.uri_prefix_home), mapper.mapTargetToUri("SOMETHING_ELSE", "x"))
        assertEquals(base + text(R.string.uri_prefix_home), mapper.mapTargetToUri(null, "x"))
    }
}
