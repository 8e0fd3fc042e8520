/*
 * Declares a single GET request to the relative path v1/communications-block. The result wraps a
 * nullable DTO, so an absent block is not a failure.
 */
package com.renmero.mobile.android.feature.contentblock.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.dto.ContentBlockDto
import retrofit2.http.GET

internal interface ContentBlockApi {

    @GET("v1/communications-block")
    suspend fun getCommunicationsBlock(): Result<ContentBlockDto?, out Throwable>
}
