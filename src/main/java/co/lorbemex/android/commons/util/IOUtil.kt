package co.lorbemex.android.commons.util

import java.io.Closeable
import java.io.InputStream

object IOUtil {

    /**
     * Closes the resource, ignoring any error while closing; null is ignored.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            // Ignored
        }
    }

    /**
     * Reads the whole stream as UTF-8 text. The stream is left open.
     */
    @JvmStatic
    fun readString(inputStream: InputStream): String {
        return inputStream.bufferedReader(Charsets.UTF_8).readText()
    }
}
