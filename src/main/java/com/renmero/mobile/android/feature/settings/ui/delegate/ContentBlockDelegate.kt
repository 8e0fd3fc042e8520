/*
 * Bridges content blocks into the settings dialog: the tracker pushes block models into a callback
 * flow, a chosen block becomes a deep-link item with analytics data, and a UUID can be marked
 * viewed.
 */
package com.renmero.mobile.android.feature.settings.ui.delegate

import javax.inject.Inject
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.feature.settings.ui.DialogItem
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.UUID

class ContentBlockDelegate @Inject constructor(
    private val contentBlockRepository: ContentBlockTracker,
) : PropositionsDelegate {

    override fun select(uuid: UUID) = contentBlockRepository.markViewed(uuid)

    override fun createItem(contentBlock: ContentBlockUiModel, uuid: UUID?): DialogItem.Clicked.DeepLinkWithId? {
        // A null UUID skips the id lookup, so the map then holds only the source entry.
        val newId = uuid?.let { contentBlockRepository.replaceId(uuid) }
        val analyticsData = buildMap<String, Any> {
            put("source", PageViewEvent.Source.CONTENT_BLOCK)
            if (newId != null) {
                put("sourceEventId", newId)
            }
        }
        // A block without a uri gives null, so no clickable item is built for it.
        return contentBlock.contentBlock.uri?.let { link -> DialogItem.Clicked.DeepLinkWithId(link, analyticsData) }
    }

    override fun getItemsFlow(): Flow<ContentBlockUiModel> =
        callbackFlow {
            contentBlockRepository.executeWithScope(this, ::trySend)
            // Keeps the channel open for the tracker's trySend calls until the collector cancels;
            // callbackFlow fails if its block returns without this.
            awaitClose()
        }
}
