package com.renmero.mobile.android.core.util.archcomponents.result

import io.reactivex.Single
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await

// The short builders and readers that Kotlin callers import from this package.

fun <T> T.asSuccess(): Result<T, Nothing> = Result.Success(this)

fun <T> T.toSuccess(): Result<T, Nothing> = Result.Success(this)

fun <T> T.resultSuccess(): Result<T, Nothing> = Result.Success(this)

fun <E> E.asFailure(): Result<Nothing, E> = Result.Failure(this)

fun <E> E.toFailure(): Result<Nothing, E> = Result.Failure(this)

fun <T> success(data: T): Result<T, Nothing> = Result.Success(data)

fun <T> successOf(data: T): Result<T, Nothing> = Result.Success(data)

fun <T> successResult(data: T): Result<T, Nothing> = Result.Success(data)

fun <E> failure(error: E): Result<Nothing, E> = Result.Failure(error)

fun <E> failureOf(error: E): Result<Nothing, E> = Result.Failure(error)

fun <E> failureResult(error: E): Result<Nothing, E> = Result.Failure(error)

/** The data of a Success; null for a Failure (so null does not tell a failure from a Success holding null). */
fun <T> Result<T, *>.getOrNull(): T? = (this as? Result.Success<T>)?.data

fun <T> Result<T, *>.valueOrNull(): T? = (this as? Result.Success<T>)?.data

/** The error of a Failure; null for a Success. */
fun <E> Result<*, E>.errorOrNull(): E? = (this as? Result.Failure<E>)?.error

/** True for a Failure, false for a Success. */
fun Result<*, *>.isFailure(): Boolean = this is Result.Failure

/** Runs [action] on the data of a Success; returns this result unchanged. */
inline fun <T, E> Result<T, E>.onSuccess(action: (T) -> Unit): Result<T, E> {
    if (this is Result.Success) action(data)
    return this
}

/** Runs [action] on the error of a Failure; returns this result unchanged. */
inline fun <T, E> Result<T, E>.onFailure(action: (E) -> Unit): Result<T, E> {
    if (this is Result.Failure) action(error)
    return this
}

/** Maps the data of a Success; a Failure is returned as it is. */
inline fun <T, R, E> Result<T, E>.map(transform: (T) -> R): Result<R, E> = when (this) {
    is Result.Success -> Result.Success(transform(data))
    is Result.Failure -> this
}

/** Either's left side: the failure. */
fun <A> ofA(error: A): Result<Nothing, A> = Result.Failure(error)

/** Either's right side: the success. */
fun <B> ofB(data: B): Result<B, Nothing> = Result.Success(data)

fun <T> T.toResult(): Result<T, Nothing> = Result.Success(this)

fun <T> T.toResultSuccess(): Result<T, Nothing> = Result.Success(this)

fun <E> E.toResultFailure(): Result<Nothing, E> = Result.Failure(this)

/** Waits for the single's value: Success with it, or Failure with what it threw (cancellation is rethrown). */
suspend fun <T : Any> awaitResult(single: Single<T>): Result<T, Throwable> = try {
    Result.Success(single.await())
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.Failure(e)
}
