/*
 * Counts hits per string key in an LruCache whose entries each weigh 1, so at most maxSize keys
 * are held and the least recently used count is evicted first.
 */
package com.renmero.mobile.android.feature.contentexperience.analytics

import android.util.LruCache

/**
 * In-memory counter for each tracked key.
 */
internal class HitCounter(val maxSize: Int = 250) {

    private val counts = CountLruCache(maxSize)

    /**
     * Synchronized so the read and the put act as one step for concurrent callers; a key that was
     * evicted starts again at 1.
     */
    @Synchronized
    fun increment(key: String): Int {
        val current = counts[key] ?: 0
        val updated = current + 1
        counts.put(key, updated)
        return updated
    }

    private class CountLruCache(maxSize: Int) : LruCache<String, Int>(maxSize) {

        override fun sizeOf(key: String, value: Int): Int = entryWeight(key, value)

        private fun entryWeight(key: String, value: Int): Int = 1
    }

    companion object
}
