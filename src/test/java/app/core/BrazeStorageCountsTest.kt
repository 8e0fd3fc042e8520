/*
 * Tests the counters kept in Braze storage. AttemptCountUpdate rewrites one endpoint's entry in a
 * stored JSON map of attempt counts. PermissionRequestCountUpdater is expected to add one to a
 * key's permission request count. Each test writes a starting value straight into a fresh storage
 * object, runs the updater, then reads the stored value back.
 */
package app.core

import android.app.Application
import com.braze.enums.StorageKey
import com.braze.storage.CacheStorage
import com.braze.storage.EndpointStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrazeStorageCountsTest {

    /**
     * Reads every value as a long, so a count stored as a fraction would fail here rather than be
     * rounded.
     */
    private fun storedAttemptCounts(storage: EndpointStorage): Map<String, Long> =
        Json.parseToJsonElement(storage.readData(StorageKey.ENDPOINT_ATTEMPT_COUNT_MAP, "") as String)
            .jsonObject.mapValues { it.value.jsonPrimitive.long }

    @Test
    fun attemptCountReplacesThisEndpointAndKeepsTheOthers() = runBlocking {
        val storage = EndpointStorage()
        // Starting map: the update must change feed from 3 to 5 and leave other at 1.
        storage.writeData(StorageKey.ENDPOINT_ATTEMPT_COUNT_MAP, """{"feed":3,"other":1}""")

        AttemptCountUpdate(storage, "feed", 5L).invoke(this as CoroutineScope)

        assertEquals(mapOf("feed" to 5L, "other" to 1L), storedAttemptCounts(storage))
    }

    @Test
    fun attemptCountStartsFromAnEmptyMapWhenNothingReadableIsStored() = runBlocking {
        val missing = EndpointStorage()
        AttemptCountUpdate(missing, "feed", 2L).invoke(this as CoroutineScope)
        assertEquals(mapOf("feed" to 2L), storedAttemptCounts(missing))

        val unreadable = EndpointStorage()
        // A fractional count cannot be read as a long, so the test expects the whole stored map to
        // be dropped and only the new feed entry kept.
        unreadable.writeData(StorageKey.ENDPOINT_ATTEMPT_COUNT_MAP, """{"other":1.5}""")
        AttemptCountUpdate(unreadable, "feed", 2L).invoke(this as CoroutineScope)
        assertEquals(mapOf("feed" to 2L), storedAttemptCounts(unreadable))
    }

    @Test
    fun permissionRequestCountCountsUpFromZeroPerKey() = runBlocking {
        val storage = CacheStorage()
        // Camera starts at 2 and location is absent. Two location updates and one camera update
        // should give location 2 and camera 3.
        storage.writeData(StorageKey.PERMISSION_REQUEST_COUNTS, mapOf("camera" to 2))

        PermissionRequestCountUpdater(storage, "location").update()
        PermissionRequestCountUpdater(storage, "location").update()
        PermissionRequestCountUpdater(storage, "camera").update()

        assertEquals(
            mapOf("camera" to 3, "location" to 2),
            storage.readData(StorageKey.PERMISSION_REQUEST_COUNTS, emptyMap<String, Int>()),
        )
    }
}
