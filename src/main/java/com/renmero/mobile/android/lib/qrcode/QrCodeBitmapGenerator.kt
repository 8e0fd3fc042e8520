/*
 * Renders a string as a square QR code bitmap. ZXing's QRCodeWriter encodes the data into a
 * BitMatrix on the default dispatcher. Each set cell becomes a black pixel and each unset cell a
 * white one, and the pixels are copied into an ARGB_8888 bitmap. The outcome is returned as a
 * Kotlin Result rather than thrown.
 */
package com.renmero.mobile.android.lib.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

internal class QrCodeBitmapGenerator @javax.inject.Inject constructor(
    private val dispatcherProvider: AppCoroutinesDispatchers,
    private val qrCodeWriter: QRCodeWriter
) : QrCodeDecoder {

    /**
     * sizePx is requested for both width and height, but the bitmap is sized from the returned
     * matrix's own width and height.
     */
    override suspend fun decode(data: String, sizePx: Int): Result<Bitmap> {
        // Cancellation propagates; any other error becomes a failed result
        return try {
            // Encoding and the pixel loop are CPU work, so they run on the default dispatcher
            // rather than the caller's thread.
            Result.success(withContext(dispatcherProvider.default) {
                val bitMatrix = qrCodeWriter.encode(data, BarcodeFormat.QR_CODE, sizePx, sizePx)

                // Pixels are stored row by row, and row y starts at y * width. With width = 3, row 2
                // starts at index 6.
                val pixels = IntArray(bitMatrix.width * bitMatrix.height)
                for (y in 0 until bitMatrix.height) {
                    val offset = y * bitMatrix.width
                    for (x in 0 until bitMatrix.width) {
                        pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888).also {
                    // The stride equals the matrix width, matching the row-by-row layout of the
                    // pixel array.
                    it.setPixels(pixels, 0, bitMatrix.width, 0, 0, bitMatrix.width, bitMatrix.height)
                }
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
