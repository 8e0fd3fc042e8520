/*
 * Loads image paths into an ImageView through Graffiti. The functions differ in what they do when
 * the path is missing: show a tinted fallback drawable, apply a chosen visibility, or call an
 * error callback; loadRemoteImage also sets a circular drawable on success.
 */
package co.lorbemex.android.commons.extensions

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import co.lorbemex.android.commons.libs.graffiti.BitmapListener
import co.lorbemex.android.commons.libs.graffiti.Graffiti

private fun ignoreBitmap(ignored: Bitmap) {}

private fun doNothing() {}

internal fun ImageView.loadOrSetDefault(
    path: String?,
    @DrawableRes fallback: Int,
    fallbackTint: Int,
    radius: Int = 0
) {
    visibility = View.VISIBLE

    // A null or empty path shows the fallback resource tinted with SRC_IN, so fallbackTint
    // replaces the drawable's own colors.
    if (path.isNullOrEmpty()) {
        setImageResource(fallback)
        colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(fallbackTint, BlendModeCompat.SRC_IN)
        return
    }

    // Clears any tint left from an earlier fallback so the loaded image shows in its real colors.
    colorFilter = null
    Graffiti.with(context)
        .from(path)
        .radius(radius)
        .into(this)
}

internal fun ImageView.loadOrSetInvisible(path: String?, radius: Int = 0) {
    loadOrSetVisibility(path, View.INVISIBLE, radius)
}

internal fun ImageView.loadOrSetVisibility(path: String?, visibility: Int, radius: Int = 0) {
    // Only null hides the view. An empty path still goes to the loader, and the view is made
    // visible again before loading.
    if (path == null) {
        this.visibility = visibility
        return
    }

    this.visibility = View.VISIBLE

    Graffiti.with(context)
        .from(path)
        .radius(radius)
        .into(this)
}

internal fun ImageView.loadRemoteImage(
    path: String?,
    radius: Float = 0f,
    onSuccess: (loaded: Bitmap) -> Unit = ::ignoreBitmap,
    onError: () -> Unit = ::doNothing
) {
    // A null path calls onError without changing the view. An empty path still reaches the loader.
    if (path == null) {
        onError()
        return
    }

    Graffiti.with(context)
        .from(path)
        .get(object : BitmapListener {
            override fun onReady(bitmap: Bitmap) {
                // Make bitmap circular without changing its quality
                RoundedBitmapDrawableFactory.create(context.resources, bitmap)
                    .apply {
                        // isCircular is applied after cornerRadius, so the circular crop, not
                        // radius, decides the final shape.
                        cornerRadius = radius
                        isCircular = true
                        setFilterBitmap(true)
                    }.also(this@loadRemoteImage::setImageDrawable)

                // onSuccess receives the original bitmap, not the rounded drawable.
                onSuccess(bitmap)
            }

            override fun onFailed() {
                onError()
            }
        })
}
