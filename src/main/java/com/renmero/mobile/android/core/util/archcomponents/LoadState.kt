package com.renmero.mobile.android.core.util.archcomponents

/**
 * Payloads are untyped, so readers must cast data and error themselves.
 */
sealed class LoadState {

    data object Idle : LoadState()
    data object Loading : LoadState()
    data class Success(val data: Any?) : LoadState()
    data class Error(val error: Any?) : LoadState()

    fun isIdle(): Boolean =
        this is Idle

    fun isLoading(): Boolean =
        this is Loading

    fun isSuccess(): Boolean =
        this is Success

    fun isError(): Boolean =
        this is Error
}
