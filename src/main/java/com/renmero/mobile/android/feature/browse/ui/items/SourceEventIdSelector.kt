package com.renmero.mobile.android.feature.browse.ui.items

import java.util.UUID

/** Keeps the source event id, ignoring the products state it was paired with. */
internal class SourceEventIdSelector : suspend (UUID, BrowseItemsProductsState) -> UUID {
    /**
     * The state is ignored; only the id passes through.
     */
    override suspend fun invoke(sourceEventId: UUID, state: BrowseItemsProductsState): UUID = sourceEventId
}
