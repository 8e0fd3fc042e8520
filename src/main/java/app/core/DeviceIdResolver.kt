package app.core

import android.content.Context
import com.braze.enums.j
import java.util.UUID

class DeviceIdResolver(
    context: Context,
    storageName: String,
) : ca {
    val storage = com.braze.storage.x3(context, storageName)

    /**
     * Returns the stored ID, else the legacy ID, else a new random UUID; the ID and marker are
     * always written back.
     */
    fun resolveDeviceId(): String {
        var legacyDeviceId = storage.readString(j.DEVICE_ID, null)
        if (legacyDeviceId == null) {
            legacyDeviceId = storage.readString(j.LEGACY_DEVICE_ID, null)
            // The legacy entry is removed once it has been read.
            storage.clearData(j.LEGACY_DEVICE_ID)
        }
        // Without a marker key, the existing ID is kept.
        val persistedSeedHash = storage.contains(j.PERSISTENT_DEVICE_ID)
        if (persistedSeedHash) {
            val persistentDeviceId = storage.readString(j.PERSISTENT_DEVICE_ID, null)
            val isDifferentDevice = persistentDeviceId == null || persistentDeviceId != ANDROID_ID_HASH.toString()
            if (isDifferentDevice && legacyDeviceId != null) {
                // A stored marker that does not match forces a new device ID.
                legacyDeviceId = null
            }
        }

        // Stick with the previous device ID if we have one.
        val deviceId = legacyDeviceId ?: UUID.randomUUID().toString()

        storage.writeData(j.DEVICE_ID, deviceId)

        // Store the marker alongside the device ID.
        storage.writeData(j.PERSISTENT_DEVICE_ID, ANDROID_ID_HASH.toString())
        return deviceId
    }

    companion object {
        internal val ANDROID_ID_HASH = 722989291
    }
}
