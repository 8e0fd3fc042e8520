/*
 * Calls the segments API and, only on success, maps the DTO list to domain items. A failure is
 * passed through unchanged.
 */
package com.renmero.mobile.android.feature.customersegments.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.feature.customersegments.data.datasource.network.mapper.SegmentModelMapper
import com.renmero.mobile.android.lib.customersegments.domain.model.SegmentListItem

internal class SegmentListDataSource @javax.inject.Inject constructor(private val api: SegmentsApi, private val segmentMapper: SegmentModelMapper) {

    /**
     * The Failure branch returns the API result itself and keeps its Throwable. The repository
     * ignores any result that is not a success.
     */
    suspend fun fetchSegments(): Result<List<SegmentListItem>, Throwable> =
        when (val result = api.fetchShortCodeLists()) {
            is Result.Success -> segmentMapper.toDomainList(result.data).asSuccess()
            is Result.Failure -> result
        }
}
