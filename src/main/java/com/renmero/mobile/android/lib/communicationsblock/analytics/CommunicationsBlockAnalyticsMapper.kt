/*
 * Builds analytics events for a communications block: impressions and clicks share one private
 * builder and differ only in event type.
 */
package com.renmero.mobile.android.lib.communicationsblock.analytics

import com.renmero.mobile.android.core.common.domain.model.communicationsblock.CommunicationsBlock
import java.util.UUID

class CommunicationsBlockAnalyticsMapper {

    fun mapImpression(block: CommunicationsBlock, pageViewId: UUID): CommunicationsBlockEvent =
        map(block, pageViewId, CommunicationsBlockEvent.Type.IMPRESSION)

    fun mapClick(block: CommunicationsBlock, pageViewId: UUID): CommunicationsBlockEvent =
        map(block, pageViewId, CommunicationsBlockEvent.Type.CLICK)

    /**
     * A block without a deeplink yields a null link string; its id and the page view id pass
     * through unchanged.
     */
    private fun map(block: CommunicationsBlock, pageViewId: UUID, type: CommunicationsBlockEvent.Type) =
        CommunicationsBlockEvent(pageViewId, type, block.id, block.deeplink?.toString())
}
