package com.renmero.mobile.android.core.util.archcomponents

/**
 * The load state of one value of type [T]. Errors carry any payload (a message, a resource id,
 * a failure), so readers cast the error themselves.
 */
sealed class LoadState<out T> {

    data object IdleState : LoadState<Nothing>()
    data object LoadingState : LoadState<Nothing>()
    data class SuccessState<out T>(val data: T) : LoadState<T>()
    data class ErrorState(val error: Any?) : LoadState<Nothing>()

    fun isIdle(): Boolean =
        this is IdleState

    fun isLoading(): Boolean =
        this is LoadingState

    fun isSuccess(): Boolean =
        this is SuccessState

    fun isError(): Boolean =
        this is ErrorState
}
