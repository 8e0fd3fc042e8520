/*
 * Builds the encrypted server list in the form the parser reads, then parses it with a right key
 * and a wrong key. The list has two servers: Test with default null and Live with default true, so
 * the default flag picks Live even though Test comes first. Fields are carried over as follows:
 * bannerId becomes host, retailerBannerName becomes retailerName, and allowSwitchEnvironment
 * becomes isEnabled, with null read as false.
 */
package com.renmero.mobile.android.lib.webservices.server

import android.app.Application
import com.renmero.mobile.android.core.common.datamodel.DataModel
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.lib.webservices.utils.Base64Utils
import com.renmero.mobile.android.lib.webservices.utils.TokenDecryptor
import com.renmero.mobile.android.lib.webservices.utils.decoder
import com.renmero.mobile.android.lib.webservices.utils.encoder
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shipped server list: decrypted with the key made of the data model key's first three parts, read into
 * environments, the one marked default selected (else the first); a list that can't be read gives none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerEnvironmentsParserTest {

    private val servers = """{"servers":[
        {"name":"Test","url":"https://t/","bannerId":"b1","retailerBannerId":"r1","retailerBannerName":"Shop T","default":null,"apiKey":null,"allowSwitchEnvironment":true},
        {"name":"Live","url":"https://l/","bannerId":"b2","retailerBannerId":"r2","retailerBannerName":"Shop L","default":true,"apiKey":"k","allowSwitchEnvironment":null}]}"""

    /**
     * Base64-encodes the text, AES-encrypts those Base64 characters with the MD5 digest of abc as
     * the key, then Base64-encodes the cipher output. The parser has to undo these three layers in
     * reverse order.
     */
    private fun encrypted(text: String): String {
        val key = SecretKeySpec(MessageDigest.getInstance("MD5").digest("abc".toByteArray()), "AES")
        val cipher = Cipher.getInstance("AES").apply { init(Cipher.ENCRYPT_MODE, key) }
        return Base64Utils.encodeBase64(cipher.doFinal(Base64Utils.encodeBase64(text.toByteArray()).toByteArray()))
    }

    /**
     * Each parse reads a newly encrypted copy of the list with the default Json instance, and the
     * decryptor receives the encoder and decoder functions by reference.
     */
    private fun parse(key: String) = ServerEnvironmentsParser(
        encrypted(servers).byteInputStream(), Json, DataModel(key), TokenDecryptor(::encoder, ::decoder),
    )

    @Test
    fun theDecryptedListGivesTheEnvironmentsAndTheDefaultIsSelected_anUnreadableListGivesNone() {
        // The first three parts of a.b.c.d are a, b and c, which give abc, the same text the
        // encrypting helper hashes.
        val parser = parse("a.b.c.d")
        assertEquals(listOf("Test", "Live"), parser.environments.map { it.name })
        val (test, live) = parser.environments
        // Test: a null default is read as false, switching is allowed so it is enabled, bannerId
        // becomes the host, and there is no api key.
        assertEquals(listOf(false, true, "b1", null), listOf(test.isDefault, test.isEnabled, test.host, test.apiKey))
        // Live: default is true, the null switch flag means not enabled, and it has its retailer
        // name and the api key k.
        assertEquals(listOf(true, false, "Shop L", "k"), listOf(live.isDefault, live.isEnabled, live.retailerName, live.apiKey))
        // Live is selected because it is marked default, even though it is listed second.
        assertEquals(live, parser.selectedServer)

        // a.b has only two parts, so the list can't be decrypted and reads as empty.
        val unreadable = parse("a.b")
        assertEquals(emptyList<ServerConfig>(), unreadable.environments)
        // With no environments, no server is selected.
        assertNull(unreadable.selectedServer)
    }
}
