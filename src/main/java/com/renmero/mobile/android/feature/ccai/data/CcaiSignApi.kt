/*
 * Retrofit declaration for the sign endpoint: the JSON payload is POSTed as the body and the reply
 * is wrapped in Result.
 */
package com.renmero.mobile.android.feature.ccai.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import kotlinx.serialization.json.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface CcaiSignApi {
    @POST("v1/ccaip/sign")
    suspend fun sign(@Body payload: JsonObject): Result<CcaiSignResponseDto, Throwable>
}
