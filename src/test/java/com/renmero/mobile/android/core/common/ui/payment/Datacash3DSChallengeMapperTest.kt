/*
 * Checks how the mapper builds a challenge: the url is trimmed and gets https when it has no
 * scheme, the redirect url passes through unchanged, and the parameters become a form-encoded
 * body.
 */
package com.renmero.mobile.android.core.common.ui.payment

import android.app.Application
import com.renmero.mobile.android.core.util.UriParser
import com.renmero.mobile.android.core.util.UriUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Datacash3DSChallengeMapperTest {

    private val mapper = Datacash3DSChallengeMapper(UriParser(), UriUtils())

    @Test
    fun challengeUrlIsNormalisedAndEachKeyAndValueFormEncoded() {
        val challenge = mapper.map(" //acs.example/challenge ", "app://return", listOf("PaReq" to "a b&c", "MD" to "x=y"))

        assertEquals("https://acs.example/challenge", challenge.url)
        assertEquals("app://return", challenge.redirectUrl)
        // Pairs keep their order and are joined by "&"; in keys and values a space becomes "+",
        // "&" becomes "%26" and "=" becomes "%3D".
        assertEquals("PaReq=a+b%26c&MD=x%3Dy", challenge.postData)
    }

    @Test
    fun urlWithSchemeIsKeptAndNoParametersGiveEmptyPostData() {
        val challenge = mapper.map("http://acs.example/c?x=1", "r", emptyList())

        assertEquals("http://acs.example/c?x=1", challenge.url)
        // With no parameters the body is expected to be empty.
        assertEquals("", challenge.postData)
    }
}
