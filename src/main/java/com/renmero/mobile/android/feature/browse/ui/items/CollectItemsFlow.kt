package com.renmero.mobile.android.feature.browse.ui.items

import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.take

internal class CollectItemsFlow(private val viewModel: BrowseItemsViewModel) {

    // Emits the first products state of the UI, paired with the given category id.
    internal suspend operator fun invoke(collector: FlowCollector<Pair<UUID, BrowseItemsProductsState>>, uuid: UUID) {
        // take(1) follows the product filter, so other states are skipped and collection ends
        // after the first products state.
        collector.emitAll(
            UuidPairFlow(
                ItemStateFlow(viewModel.uiStateFlow)
                    .take(1),
                uuid
            )
        )
    }
}
