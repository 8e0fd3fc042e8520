package com.renmero.mobile.android.core.device.data

import com.renmero.mobile.android.core.util.time.TimeProvider

/**
 * Class responsible for providing new ad identifier value.
 *
 * @property advertisingId the advertising id.
 *                         Can be null if the device advertising id is not available.
 */
class AdIdentifier(
    private val advertisingId: String?,
    private val clock: TimeProvider,
) {

    /**
     * Returns an advertising ID, or a fallback value if advertising ID is not available.
     */
    fun resolveId(): String {
        return advertisingId ?: createFallbackId()
    }

    /**
     * The fallback is "ad" followed by the clock's milliseconds, e.g. 12345 gives "ad12345". Every
     * call without an advertising id yields a new value.
     */
    private fun createFallbackId(): String {
        val timeMillis = clock.currentTimeMillis()
        return "ad$timeMillis"
    }

    companion object {
        /** Read only into DeviceIdUseCase.SOURCE_ID, which nothing reads; no value is shown anywhere, so 0. */
        const val DEFAULT_SIZE = 0
    }
}
