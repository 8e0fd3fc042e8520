/*
 * Retrofit endpoint that sends a push token with PUT, placing it in the URL path and returning a
 * Result.
 */
package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import retrofit2.http.Path
import retrofit2.http.PUT

interface PushTokenApi {

    @PUT("v2/push-tokens/{token}")
    suspend fun submitPushToken(@Path("token") token: String): Result<Unit, Throwable>
}
