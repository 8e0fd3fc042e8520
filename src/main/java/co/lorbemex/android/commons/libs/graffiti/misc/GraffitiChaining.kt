/*
 * Declares a fluent image request. Option setters return the chain so calls can be strung
 * together, and into or get end it by delivering the bitmap to a view or a listener.
 */
package co.lorbemex.android.commons.libs.graffiti.misc

import android.widget.ImageView

import co.lorbemex.android.commons.libs.graffiti.BitmapListener

interface GraffitiChaining {
    fun into(imageView: ImageView)
    fun get(listener: BitmapListener)
    fun radius(radius: Int): GraffitiChaining
    fun resize(width: Int, height: Int): GraffitiChaining
    fun listener(listener: BitmapListener?): GraffitiChaining
    fun memCache(use: Boolean): GraffitiChaining
    fun fallback(resId: Int): GraffitiChaining
    fun diskCache(use: Boolean): GraffitiChaining
}
