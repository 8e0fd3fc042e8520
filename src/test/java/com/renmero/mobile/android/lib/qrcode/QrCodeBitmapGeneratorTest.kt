/*
 * Checks that QrCodeBitmapGenerator.decode turns text into a bitmap of the requested side inside a
 * Result. Each pixel is compared with a matrix encoded separately by ZXing's QRCodeWriter at the
 * same size. A second test checks that an encoding exception comes back as a failed Result instead
 * of being thrown.
 */
package com.renmero.mobile.android.lib.qrcode

import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QrCodeBitmapGeneratorTest {

    /**
     * All three dispatchers are Unconfined, so decode runs on the runBlocking thread without any
     * thread pool.
     */
    private val dispatchers = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    private val generator = QrCodeBitmapGenerator(dispatchers, QRCodeWriter())

    @Test
    fun `bitmap has the requested size and the matrix's dark and light modules`() = runBlocking {
        val bitmap = generator.decode("ORDER-123", 64).getOrThrow()
        assertEquals(64, bitmap.width)
        assertEquals(64, bitmap.height)

        // Same content and the same 64 by 64 size, so the bitmap must match this matrix at all
        // 4096 pixels: black where a module is set, white elsewhere.
        val matrix = QRCodeWriter().encode("ORDER-123", BarcodeFormat.QR_CODE, 64, 64)
        for (y in 0 until 64) {
            for (x in 0 until 64) {
                val expected = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                assertEquals("pixel $x,$y", expected, bitmap.getPixel(x, y))
            }
        }
    }

    @Test
    fun `an encoding error becomes a failed result`() = runBlocking {
        // ZXing's writer rejects empty contents with IllegalArgumentException, and the Result must
        // carry that exception.
        val result = generator.decode("", 64)
        assertTrue(result.isFailure)
        assertTrue(result.exceptionOrNull() is IllegalArgumentException)
    }
}
