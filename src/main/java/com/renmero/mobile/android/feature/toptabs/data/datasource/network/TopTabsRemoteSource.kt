/*
 * Fetches tabs through the API and maps the DTOs to Room entities. A network Failure passes
 * through unchanged, and a mapping error becomes a Failure, while cancellation still escapes.
 */
package com.renmero.mobile.android.feature.toptabs.data.datasource.network

import javax.inject.Inject
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.entity.TopTabEntity
import kotlinx.coroutines.CancellationException

internal class TopTabsRemoteSource @Inject constructor(private val api: TopTabsApi, private val mapper: TopTabMapper) {

    @Suppress("SwallowedException")
    suspend fun fetchTabs(): Result<List<TopTabEntity>, Throwable> = when (val result = api.getTabs()) {
        is Result.Success -> try {
            Result.Success(mapper.toEntity(result.data))
        } catch (e: CancellationException) {
            // rethrow CancellationException to ensure coroutine cancellation is propagated correctly
            throw e
        } catch (e: Throwable) {
            Result.Failure(e)
        }
        is Result.Failure -> result
    }
}
