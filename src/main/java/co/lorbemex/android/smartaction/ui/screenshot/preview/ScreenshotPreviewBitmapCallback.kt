package co.lorbemex.android.smartaction.ui.screenshot.preview

import android.graphics.Bitmap

/**
 * The result of capturing the screen for the screenshot smart action.
 */
interface ScreenshotPreviewBitmapCallback {
    fun onCaptured(bitmap: Bitmap)
    fun onCaptureFailed()
}
