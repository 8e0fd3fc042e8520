package co.lorbemex.android.common.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Handler
import android.view.PixelCopy
import co.lorbemex.android.smartaction.ui.screenshot.preview.ScreenshotPreviewBitmapCallback

object BitmapUtil {
    /**
     * Copies the activity's window into a bitmap of the window's size. The callback hears the
     * result on the handler's thread. Before API 26 the window's view is drawn into the bitmap
     * instead; a window not laid out yet fails at once.
     */
    @JvmStatic
    fun captureActivity(activity: Activity, handler: Handler, callback: ScreenshotPreviewBitmapCallback) {
        val view = activity.window.decorView
        if (view.width <= 0 || view.height <= 0) {
            callback.onCaptureFailed()
            return
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Forwards the PixelCopy result to the screenshot preview callback
            PixelCopy.request(activity.window, bitmap, { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    callback.onCaptured(bitmap)
                } else {
                    callback.onCaptureFailed()
                }
            }, handler)
        } else {
            view.draw(Canvas(bitmap))
            handler.post { callback.onCaptured(bitmap) }
        }
    }
}
