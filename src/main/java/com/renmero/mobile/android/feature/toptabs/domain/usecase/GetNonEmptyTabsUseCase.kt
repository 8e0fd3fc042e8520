/*
 * Implements ObserveTopTabsUseCase by relaying the repository's tab stream with entries that have
 * no target removed, keeping their order. Through mapLatest, a newer list cancels any unfinished
 * filtering of an older one.
 */
package com.renmero.mobile.android.feature.toptabs.domain.usecase

import com.renmero.mobile.android.lib.toptabs.domain.TopTabsRepository
import com.renmero.mobile.android.lib.toptabs.domain.model.TopTab
import com.renmero.mobile.android.lib.toptabs.domain.usecase.ObserveTopTabsUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

internal class GetNonEmptyTabsUseCase(private val repository: TopTabsRepository) : ObserveTopTabsUseCase {

    // skip entries which have an empty target uri
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(): Flow<List<TopTab>> = repository
        .observeTabs()
        .mapLatest { fetchedTabs ->
            fetchedTabs.filter { it.targetUri.isNotEmpty() }
        }
}
