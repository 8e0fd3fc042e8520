/*
 * Checks that requireHttps returns an https URL unchanged and gives null for an http URL or for
 * null.
 */
package com.renmero.mobile.android.core.util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UrlQueryUtilsTest {

    @Test
    fun onlyHttpsUrlsPass() {
        val utils = UrlQueryUtils()
        // The URL comes back as the same text, path included.
        assertEquals("https://shop.example/a", utils.requireHttps("https://shop.example/a"))
        assertNull(utils.requireHttps("http://shop.example/a"))
        assertNull(utils.requireHttps(null))
    }
}
