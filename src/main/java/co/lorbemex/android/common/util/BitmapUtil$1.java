package co.lorbemex.android.common.util;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import co.lorbemex.android.smartaction.ui.screenshot.preview.ScreenshotPreviewBitmapCallback;
import co.lorbemex.android.smartaction.ui.screenshot.preview.ScreenshotPreviewPresenter$captureFromActivity$1;

// Forwards the PixelCopy result to the screenshot preview callback
class BitmapUtil$1 implements PixelCopy.OnPixelCopyFinishedListener {
    public final ScreenshotPreviewBitmapCallback callback;
    public final Bitmap bitmap;

    /**
     * Takes the presenter's callback type but stores it as the general callback interface.
     */
    public BitmapUtil$1(ScreenshotPreviewPresenter$captureFromActivity$1 callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            callback.onSuccess(bitmap);
        } else {
            callback.onFailure();
        }
    }
}
