/*
 * Wraps a Retrofit call so every outcome arrives as a successful Response holding a Result: a body
 * becomes Result.Success, and transport errors, missing bodies or other exceptions become
 * Result.Failure. execute and enqueue (through ResultCallback and toResult) share parseBody, and
 * the remaining members forward to the delegate. Only CancellationException is rethrown.
 */
package com.renmero.mobile.android.lib.webservices.rest.result

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

class ResultCall(
    private val delegate: Call<Any>,
    private val responseType: Type
) : Call<Result<Any, Throwable>> {
    override fun execute(): Response<Result<Any, Throwable>> {
        // Request failures are wrapped into the result as well; cancellation is propagated
        val result: Result<Any, Throwable> = try {
            // For a non-successful HTTP response Retrofit's body() is null, so that case reaches
            // the exception thrown by parseBody and becomes a Failure.
            Result.Success(parseBody(delegate.execute(), responseType))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.Failure(e)
        }
        return Response.success(result)
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun clone(): Call<Result<Any, Throwable>> {
        // A Retrofit call can run only once, so a clone wraps a fresh clone of the delegate with
        // the same expected type.
        return ResultCall(delegate.clone(), responseType)
    }

    override fun request() = delegate.request()

    override fun isExecuted() = delegate.isExecuted

    override fun isCanceled() = delegate.isCanceled

    override fun timeout(): Timeout = delegate.timeout()

    override fun enqueue(callback: Callback<Result<Any, Throwable>>) {
        delegate.enqueue(ResultCallback(callback, this))
    }

    private fun parseBody(response: Response<Any>, type: Type): Any {
        // Unit-typed endpoints yield Unit without reading the body, so an empty body is not an
        // error for them.
        return if (type == Unit::class.java) {
            Unit
        } else {
            response.body() ?: throw Exception("Couldn't parse request body")
        }
    }

    private fun toResult(response: Response<Any>, type: Type): Result<Any, Throwable> {
        return try {
            Result.Success(parseBody(response, type))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.Failure(e)
        }
    }

    private class ResultCallback(
        private val callback: Callback<Result<Any, Throwable>>,
        private val resultCall: ResultCall
    ) : Callback<Any> {
        override fun onFailure(call: Call<Any>, t: Throwable) {
            // Transport failures are still reported through onResponse, never onFailure, with this
            // wrapper as the call the caller sees.
            callback.onResponse(resultCall, Response.success(Result.Failure(t)))
        }

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            callback.onResponse(
                resultCall,
                Response.success(
                    resultCall.toResult(response, resultCall.responseType)
                )
            )
        }
    }
}
