/*
 * Deletes the assistant's folder under the app cache directory, either completely or only the
 * top-level entries whose last-modified time is more than ten minutes before the injected clock's
 * time.
 */
package com.renmero.mobile.android.feature.aimealassistant.data

import android.content.Context
import com.renmero.mobile.android.core.util.time.TimeProvider
import java.io.File
import kotlin.io.deleteRecursively

class AiMealAssistantCacheCleaner @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val timeProvider: TimeProvider,
) {
    fun clearCache() {
        cacheDirectory(context).deleteRecursively()
    }

    fun deleteStaleFiles() {
        val currentTimeMillis = timeProvider.currentTimeMillis()
        // listFiles returns null when the folder is missing, so nothing is deleted. An entry
        // 600,001 ms old is removed, while one exactly 600,000 ms old is kept.
        cacheDirectory(context).listFiles()
            ?.filter { (currentTimeMillis - it.lastModified()) > MAX_CACHED_FILES }
            ?.forEach { it.deleteRecursively() }
    }

    companion object {
        /**
         * Ten minutes in milliseconds.
         */
        private const val MAX_CACHED_FILES = 10 * 60 * 1000L

        fun cacheDirectory(context: Context): File = File(context.cacheDir, "aimealassistant")
    }
}
