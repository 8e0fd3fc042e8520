/*
 * Tags every state from the source flow with one fixed id, emitting the pairs in source order as
 * the source is collected.
 */
package com.renmero.mobile.android.feature.browse.ui.items

import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UuidPairFlow(
    private val source: Flow<BrowseItemsProductsState>,
    private val uuid: UUID
) : Flow<Pair<UUID, BrowseItemsProductsState>> {

    override suspend fun collect(collector: FlowCollector<Pair<UUID, BrowseItemsProductsState>>) {
        collectPair(collector::emit)
    }

    private suspend fun collectPair(collector: suspend (Pair<UUID, BrowseItemsProductsState>) -> Unit) {
        // Nothing is emitted until the source emits, so an empty source gives an empty flow.
        source.collect { state ->
            val currentUuid = uuid
            collector(currentUuid to state)
        }
    }
}
