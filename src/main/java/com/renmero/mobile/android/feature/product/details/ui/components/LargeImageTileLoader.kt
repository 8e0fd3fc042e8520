/*
 * Downloads a product image through Coil and finds its file in the disk cache. It opens a
 * BitmapRegionDecoder on that file so the image can be decoded in pieces. The image is split into
 * full-width horizontal strips, and the decoder and strip rectangles are published to shared
 * Compose state on the main thread. isError is set when any step fails, and isLoading is cleared
 * in the finally block.
 */
package com.renmero.mobile.android.feature.product.details.ui.components

import android.content.Context
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.os.Build
import androidx.compose.runtime.MutableState
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.renmero.mobile.android.feature.product.details.domain.model.ProductDetailedImage
import java.io.FileInputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun largeImageTileLoader(
    localContext: Context,
    largerImage: ProductDetailedImage,
    imageLoader: ImageLoader,
    regionDecoder: MutableState<BitmapRegionDecoder?>,
    tileRects: MutableState<List<Rect>>,
    isError: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
) {
    // This is set only after the decoder and rects are published. Any earlier dropout sets the
    // error flag, such as a non-success result, no snapshot, a missing file or a null decoder.
    var success = false
    try {
        val lRequest = ImageRequest.Builder(localContext)
            .data(largerImage.imageUrl)
            .build()
        val lResult = imageLoader.execute(lRequest)

        // The region decoder needs the cached file, so the image is located by its disk cache key
        // rather than by the decoded result.
        val largerUrl = (lResult as? SuccessResult)?.diskCacheKey
        val snapshot = largerUrl?.let { imageLoader.diskCache?.openSnapshot(it) }

        snapshot?.use {
            val imageFile = snapshot.data.toFile()
            if (imageFile.exists()) {
                FileInputStream(imageFile).use { inputStream ->
                    val decoder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        BitmapRegionDecoder.newInstance(inputStream)
                    } else {
                        BitmapRegionDecoder.newInstance(inputStream, false)
                    }

                    if (decoder != null) {
                        val imgWidth = decoder.width
                        val imgHeight = decoder.height

                        val newRects = mutableListOf<Rect>()
                        val maxTileSize = 8000

                        // Split the image into full-width horizontal strips of at most maxTileSize pixels
                        var currentTop = 0
                        while (currentTop < imgHeight) {
                            // For a height of 20000, the strips cover 0–8000, 8000–16000 and
                            // 16000–20000.
                            val tileHeight = minOf(maxTileSize, imgHeight - currentTop)
                            newRects.add(Rect(0, currentTop, imgWidth, currentTop + tileHeight))
                            currentTop += tileHeight
                        }

                        withContext(Dispatchers.Main) {
                            regionDecoder.value = decoder
                            tileRects.value = newRects
                        }
                        success = true
                    }
                }
            }
        }

        if (!success) {
            withContext(Dispatchers.Main) {
                isError.value = true
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            isError.value = true
        }
    } finally {
        withContext(Dispatchers.Main) {
            isLoading.value = false
        }
    }
}
