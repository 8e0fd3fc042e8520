package com.renmero.mobile.android.lib.auth.domain.model

/**
 * What the start-up auth step reports to the application: the session became anonymous, the
 * step failed with a message, or anything else.
 */
sealed interface AuthEvent {
    data object Anonymous : AuthEvent

    data class Error(val message: String?) : AuthEvent

    data object Other : AuthEvent
}
