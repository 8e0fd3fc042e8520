/*
 * Checks how StoreSelectorWebViewClient turns each URL validation result into a return value of
 * shouldOverrideUrlLoading and into events sent to its callback. The parser is a lambda that
 * ignores the URL and returns a fixed result, so each client's decision rests only on the result
 * it was built with. Events from all four clients collect into one shared list.
 */
package com.renmero.mobile.android.feature.storeselector.ui

import android.app.Application
import android.net.Uri
import com.renmero.mobile.android.feature.storeselector.domain.urlvalidator.UrlParser
import com.renmero.mobile.android.feature.storeselector.domain.urlvalidator.UrlValidationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreSelectorWebViewClientTest {

    private val events = mutableListOf<StoreSelectionState>()

    private fun client(result: UrlValidationResult) = StoreSelectorWebViewClient(
        { events += it },
        RuntimeEnvironment.getApplication().resources,
        UrlParser { result },
    )

    @Test
    fun `store links and other links are handed to the screen, anything else loads in the page`() {
        assertTrue(client(UrlValidationResult.OspResult("1003620")).shouldOverrideUrlLoading(null, "https://a.test/store/1003620"))
        assertTrue(client(UrlValidationResult.NoOspResult("https://b.test")).shouldOverrideUrlLoading(null, "https://b.test"))
        assertFalse(client(UrlValidationResult.EmptyResult).shouldOverrideUrlLoading(null, "https://c.test"))
        // A null URL returns false and adds no event, even though this client's parser would
        // answer with a store id.
        assertFalse(client(UrlValidationResult.OspResult("1")).shouldOverrideUrlLoading(null, null as String?))
        // The events appear in the order of the calls above, and only the two calls that returned
        // true add one.
        assertEquals(
            listOf(
                StoreSelectionState.InAppLinkEvent("1003620"),
                StoreSelectionState.ExternalLinkEvent(Uri.parse("https://b.test")),
            ),
            events,
        )
    }
}
