package com.renmero.mobile.android.lib.communicationsblock.data.datasource.network

import com.renmero.mobile.android.core.common.domain.model.communicationsblock.CommunicationsBlock
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.communicationsblock.data.datasource.network.mapper.CommunicationsBlockDtoMapper

class CommunicationsBlockDataSource(
    private val restClient: CommunicationsBlockRestClient,
    private val mapper: CommunicationsBlockDtoMapper,
) {

    /** A success with no body is a success holding null; a failure is passed on as it is. */
    suspend fun fetchCommunicationsBlock(): Result<CommunicationsBlock?, out Throwable> =
        when (val response = restClient.getCommunicationsBlock()) {
            is Result.Success -> Result.Success(response.data?.let(mapper::map))
            is Result.Failure -> response
        }
}
