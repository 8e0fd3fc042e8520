/*
 * Retrofit call-adapter factory that claims only methods returning Call<Result<T, Throwable>>: get
 * checks the raw type, extractTypes unwraps Call and then Result, and validateErrorType enforces
 * the Throwable side before a ResultCallAdapter is built from T and its raw class.
 */
package com.renmero.mobile.android.lib.webservices.rest.result

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import javax.inject.Inject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultCallAdapterFactory @Inject constructor() : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) {
            // Returning null lets Retrofit try the next registered factory.
            return null
        }
        val types = extractTypes(returnType) ?: return null
        val (resultType, resultErrorType) = types
        return ResultCallAdapter(resultType, resultErrorType)
    }

    private fun extractTypes(returnType: Type): Pair<Type, Class<*>>? {
        val callType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(callType) != Result::class.java) {
            return null
        }
        validateErrorType(callType)
        val resultType = getParameterUpperBound(0, callType as ParameterizedType)
        // For Call<Result<List<User>, Throwable>> this yields List<User> paired with the raw List
        // class.
        return resultType to getRawType(resultType)
    }

    private fun validateErrorType(type: Type) {
        val errorType = getParameterUpperBound(1, type as ParameterizedType)
        val rawErrorType = getRawType(errorType)
        // A wrong error side such as Result<User, IOException> fails fast with
        // IllegalArgumentException rather than falling through to another factory.
        require(rawErrorType == Throwable::class.java) {
            "Result error type ($errorType) is wrong; " +
                "Throwable type must be placed in the right side like Result<T, Throwable>"
        }
    }
}
