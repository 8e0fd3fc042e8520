/*
 * Fetches the communications block and converts it to the domain model. A network Failure is
 * returned unchanged. A Success with a null body stays a Success holding null. Only a non-null DTO
 * goes through ContentBlockMapper.
 */
package com.renmero.mobile.android.feature.contentblock.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.mapper.ContentBlockMapper
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import javax.inject.Inject

internal class ContentBlockNetworkDataSource @Inject constructor(
    private val api: ContentBlockApi,
    private val mapper: ContentBlockMapper,
) {

    suspend fun fetchContentBlock(): Result<ContentBlock?, out Throwable> {
        // The out Throwable variance on both result types lets a Failure from the api be returned
        // as is, with no rewrapping.
        return when (val response = api.getCommunicationsBlock()) {
            is Result.Success -> Result.Success(response.data?.let { mapper.toDomain(it) })

            is Result.Failure -> response
        }
    }
}
