package co.lorbemex.android.commons.libs.graffiti.loader

import java.io.File

/**
 * Gives the image as a local file, or null when it cannot.
 */
interface ImageLoader {
    fun load(): File?
}
