/*
 * Helpers for Graffiti's caches: hashing keys, choosing a compression format from a path or Uri,
 * naming cache files and writing bitmaps to them.
 */
package co.lorbemex.android.commons.libs.graffiti

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import co.lorbemex.android.modulemanager.entrypoints.log.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal object GraffitiUtil {

    fun getCacheKey(path: String): String {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(path.toByteArray())
            // Each byte is masked to 0..255 and padded to two hex digits, giving a 32-character
            // key. For example, -1 becomes "ff" and 10 becomes "0a".
            digest.digest()
                .map { (0xFF and it.toInt()).toString(16).padStart(2, '0') }
                .reduce { acc, s -> acc + s }
        } catch (e: NoSuchAlgorithmException) {
            path.hashCode().toString()
        }
    }

    fun getCacheKey(path: String, width: Int, height: Int): String {
        // The size is folded into the hashed string. For example, "a.png" at 100x50 hashes
        // "a.png_100x50".
        return getCacheKey("${path}_${width}x$height")
    }

    fun getCompressFormat(path: String): Bitmap.CompressFormat {
        val extension = MimeTypeMap.getFileExtensionFromUrl(path)
        // Only an extension containing "jpg" gives JPEG. "jpeg", other types, or no extension at
        // all give PNG.
        return if (extension.contains("jpg")) {
            Bitmap.CompressFormat.JPEG
        } else {
            Bitmap.CompressFormat.PNG
        }
    }

    fun getCompressFormat(context: Context?, uri: Uri): Bitmap.CompressFormat {
        return when {
            // Content Uris are judged by the MIME type the resolver reports. A null context or an
            // unknown type yields PNG.
            uri.scheme == ContentResolver.SCHEME_CONTENT -> {
                val extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(context?.contentResolver?.getType(uri))
                if (extension?.contains("jpg") == true) {
                    Bitmap.CompressFormat.JPEG
                } else Bitmap.CompressFormat.PNG
            }
            // http, https and file Uris are judged by the extension in their string form.
            uri.scheme?.startsWith("http") == true || uri.scheme == ContentResolver.SCHEME_FILE -> {
                getCompressFormat(uri.toString())
            }
            else -> Bitmap.CompressFormat.PNG
        }
    }

    fun resolveFile(dir: File?, cacheKey: String?, compressFormat: Bitmap.CompressFormat): File {
        // Any format other than PNG, WEBP included, gets a "jpg" file name.
        val extension = if (compressFormat == Bitmap.CompressFormat.PNG) "png" else "jpg"
        return File(dir, "$cacheKey.$extension")
    }

    fun writeFile(
        bitmap: Bitmap,
        file: File,
        compressFormat: Bitmap.CompressFormat,
        quality: Int
    ): Boolean {
        try {
            // use closes the stream before the result is checked, even when compress throws.
            val compressed = FileOutputStream(file).use {
                bitmap.compress(compressFormat, quality, it)
            }
            if (!compressed) {
                // Removes the partial file so no broken image stays behind under the cache name.
                file.delete()
                return false
            }

            Logger.d("Succeed to write a bitmap to file: %s", file.absolutePath)
            return true
        } catch (e: IOException) {
            Logger.w(e, "saveTempFile failed")
            return false
        }
    }
}
