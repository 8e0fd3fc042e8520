package app.core

import com.braze.enums.StorageKey.PERMISSION_REQUEST_COUNTS
import com.braze.storage.CacheStorage
import kotlinx.coroutines.sync.withLock

/**
 * Keeps track of the number of times a permission has been requested.
 */
class PermissionRequestCountUpdater(
    private val cacheStorage: CacheStorage,
    private val cacheKey: String
) {
    /**
     * Increments the stored number of times the permission for [cacheKey] has been requested.
     */
    suspend fun update() {
        // Use mutex to ensure only one coroutine is reading and writing to the permission request counts map at a time.
        cacheStorage.mutex.withLock {
            // Get the current map of permission request counts for each permission type. If the readData type from the cache mismatches the data type
            // of an empty map of <String, Int>, then we should default on the empty map of <String, Int> and overwrite the cache mismatch value upon write.
            val permissionRequestCountsMap = cacheStorage.readData(PERMISSION_REQUEST_COUNTS, emptyMap<String, Int>()).toMutableMap()
            // A missing key counts as zero, so the first request stores 1 and a stored 2 becomes
            // 3.
            permissionRequestCountsMap[cacheKey] = (permissionRequestCountsMap[cacheKey] ?: 0) + 1
            // Writing the whole map back keeps other keys' counts; it must stay under the lock so
            // concurrent updates aren't lost.
            cacheStorage.writeData(PERMISSION_REQUEST_COUNTS, permissionRequestCountsMap)
        }
    }
}
