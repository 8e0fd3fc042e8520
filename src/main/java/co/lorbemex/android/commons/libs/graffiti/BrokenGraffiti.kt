/*
 * A Graffiti that does nothing, returned when no Context is available so call chains still run.
 * Every setter returns itself and ignores its argument.
 */
package co.lorbemex.android.commons.libs.graffiti

import android.net.Uri
import android.widget.ImageView

internal class BrokenGraffiti : Graffiti() {

    override fun fallback(resId: Int): BrokenGraffiti {
        return this
    }

    override fun from(path: String?): BrokenGraffiti {
        return this
    }

    override fun radius(radius: Int): BrokenGraffiti {
        return this
    }

    override fun memCache(use: Boolean): BrokenGraffiti {
        return this
    }

    override fun diskCache(use: Boolean): BrokenGraffiti {
        return this
    }

    override fun listener(listener: BitmapListener?): BrokenGraffiti {
        return this
    }

    override fun resize(width: Int, height: Int): BrokenGraffiti {
        return this
    }

    /**
     * Neither into nor get does anything, so the view stays unchanged and no listener callback
     * ever fires.
     */
    override fun into(imageView: ImageView) {
    }

    override fun get(listener: BitmapListener) {
    }

    override fun from(uri: Uri?): BrokenGraffiti {
        return this
    }
}
