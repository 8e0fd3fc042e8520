package com.renmero.mobile.android.core.util.archcomponents.result

/**
 * With out and Nothing, each subtype fits any Result sharing its data or error type.
 */
sealed class Result<out Success, out Failure> {

    data class Success<Data>(val data: Data) : Result<Data, Nothing>() {
        /** The data, under the name some callers read it. */
        val value: Data get() = data
    }
    data class Failure<Error>(val error: Error) : Result<Nothing, Error>()
}
