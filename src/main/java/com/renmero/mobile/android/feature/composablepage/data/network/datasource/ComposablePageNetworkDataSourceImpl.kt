/*
 * Fetches page layouts through the REST client and maps them to domain pages, returning the
 * outcome as a Result.
 */
package com.renmero.mobile.android.feature.composablepage.data.network.datasource

import com.renmero.mobile.android.feature.composablepage.data.network.ComposablePageRestClient
import com.renmero.mobile.android.feature.composablepage.data.network.mapper.ComposablePageMapper
import com.renmero.mobile.android.lib.composablepage.domain.model.ComposablePage
import java.util.concurrent.CancellationException

internal class ComposablePageNetworkDataSourceImpl(
    private val composablePageRestClient: ComposablePageRestClient,
    private val mapper: ComposablePageMapper
) : ComposablePageNetworkDataSource {

    // Cancellation is rethrown; any other failure is wrapped in the result.
    override suspend fun getComposablePageResponse(): Result<List<ComposablePage>> = try {
        // Mapping sits inside the try, so mapper exceptions also become failures, like network or
        // parse errors.
        Result.success(mapper.mapComposablePages(composablePageRestClient.getComposablePageLayouts()))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
