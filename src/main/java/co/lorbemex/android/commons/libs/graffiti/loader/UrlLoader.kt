/*
 * Downloads a URL into a cache file named from the cache key and the format detected for the URL.
 * The connection is instrumented by Firebase Performance Monitoring. The result is the file, or
 * null when the URL is null, the file is absent or an IOException occurs.
 */
package co.lorbemex.android.commons.libs.graffiti.loader

import android.content.Context

import co.lorbemex.android.commons.libs.graffiti.GraffitiUtil
import co.lorbemex.android.commons.util.FileUtil

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class UrlLoader(
        private val context: Context?,
        private val urlString: String?,
        private val cacheKey: String?
) : ImageLoader {
    override fun load(): File? {
        urlString ?: return null

        var connection: HttpURLConnection? = null
        try {
            val type = GraffitiUtil.getCompressFormat(urlString)
            val f = GraffitiUtil.resolveFile(context?.cacheDir, cacheKey, type)
            // The cast expects the URL to open an HttpURLConnection, so http and https URLs are
            // what this loader expects.
            connection = FirebasePerfUrlConnection.instrument(URL(urlString).openConnection()) as HttpURLConnection
            connection.inputStream.use {
                FileUtil.copyInputStreamToFile(it, f)
            }
            return if (f.exists()) f else null
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs on success and on failure, after use has already closed the input stream.
            connection?.disconnect()
        }

        return null
    }
}
