/*
 * Tests DeviceIdResolver against app storage under Robolectric. An id is made once and reused, and
 * a legacy id is adopted with its entry deleted. A PERSISTENT_DEVICE_ID value that the resolver
 * did not write forces a fresh id. Each test passes its own second argument to the resolver.
 */
package app.core

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.braze.enums.j
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceIdResolverTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aNewIdIsGeneratedOnceAndThenKept() {
        val first = DeviceIdResolver(context, "device").resolveDeviceId()
        val second = DeviceIdResolver(context, "device").resolveDeviceId()

        assertEquals(first, second)
    }

    @Test
    fun theLegacyIdIsTakenOverAndItsEntryRemoved() {
        val resolver = DeviceIdResolver(context, "legacy")
        resolver.storage.writeData(j.LEGACY_DEVICE_ID, "legacy-id")

        assertEquals("legacy-id", resolver.resolveDeviceId())
        assertFalse(resolver.storage.contains(j.LEGACY_DEVICE_ID))
        // A second resolver must return the legacy id too, so the takeover is stored and not only
        // returned.
        assertEquals("legacy-id", DeviceIdResolver(context, "legacy").resolveDeviceId())
    }

    @Test
    fun aMarkerFromAnotherDeviceForcesANewId() {
        val resolver = DeviceIdResolver(context, "moved")
        resolver.storage.writeData(j.DEVICE_ID, "old-id")
        // The test writes this marker itself, and expects it to make the resolver discard old-id.
        resolver.storage.writeData(j.PERSISTENT_DEVICE_ID, "12345")

        val resolved = resolver.resolveDeviceId()

        assertNotEquals("old-id", resolved)
        // A fresh resolver must return the same new id, so the replacement id is stored.
        assertEquals(resolved, DeviceIdResolver(context, "moved").resolveDeviceId())
    }
}
