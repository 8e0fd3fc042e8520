package com.renmero.mobile.android.lib.communicationsblock.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.dto.ContentBlockDto
import retrofit2.http.GET

/** The communications block endpoint (the same path the content block api reads). A success may have no body. */
interface CommunicationsBlockRestClient {

    @GET("v1/communications-block")
    suspend fun getCommunicationsBlock(): Result<ContentBlockDto?, out Throwable>
}
