/*
 * Tests LocaleProvider.parseLocale against the Robolectric application's resources. An empty or
 * unrecognised tag falls back to Locale.getDefault(). The exact tag ar-SA gains the nu=latn
 * Unicode extension for Latin digits, and en-GB maps to Locale.UK.
 */
package com.renmero.mobile.android.lib.locale

import android.app.Application
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleProviderTest {

    private val provider = LocaleProvider(RuntimeEnvironment.getApplication().resources)

    @Test
    fun emptyOrUnknownTagFallsBackToTheDeviceLocale() {
        assertEquals(Locale.getDefault(), provider.parseLocale(""))
        assertEquals(Locale.getDefault(), provider.parseLocale("zz-QQ"))
    }

    @Test
    fun onlyExactArSaTagGetsLatinDigits() {
        assertEquals("latn", provider.parseLocale("ar-SA").getUnicodeLocaleType("nu"))
        // Matching is case-sensitive: the lowercase form gets no digit extension at all.
        assertEquals(null, provider.parseLocale("ar-sa").getUnicodeLocaleType("nu"))
        assertEquals(Locale.UK, provider.parseLocale("en-GB"))
    }
}
