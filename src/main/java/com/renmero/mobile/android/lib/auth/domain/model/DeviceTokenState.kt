package com.renmero.mobile.android.lib.auth.domain.model

/**
 * Outcome of the device token fetch: the token is stored, or the fetch failed with the error.
 */
sealed interface DeviceTokenState {
    data object Success : DeviceTokenState

    data class Failure(val error: Throwable) : DeviceTokenState
}
