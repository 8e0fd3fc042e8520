/*
 * Runs the sync repository's fetchData call as a single use-case step and returns its result
 * unchanged.
 */
package com.renmero.mobile.android.lib.quickadd.domain.usecase

import com.renmero.mobile.android.lib.quickadd.data.QuickAddSyncRepository

internal class ClearQuickCartUseCase @javax.inject.Inject constructor(private val repository: QuickAddSyncRepository) {

    suspend fun execute() = repository.fetchData()
}
