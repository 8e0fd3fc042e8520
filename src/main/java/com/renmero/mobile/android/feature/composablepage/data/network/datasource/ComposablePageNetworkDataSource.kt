/*
 * Contract for loading composable pages from the network, reporting failure through Result instead
 * of throwing.
 */
package com.renmero.mobile.android.feature.composablepage.data.network.datasource

import com.renmero.mobile.android.lib.composablepage.domain.model.ComposablePage

interface ComposablePageNetworkDataSource {

    suspend fun getComposablePageResponse(): Result<List<ComposablePage>>
}
