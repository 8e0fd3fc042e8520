package com.renmero.mobile.android.core.util.archcomponents.result

// The short builders and readers that Kotlin callers import from this package.

fun <T> T.asSuccess(): Result<T, Nothing> = Result.Success(this)

fun <T> T.toSuccess(): Result<T, Nothing> = Result.Success(this)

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
