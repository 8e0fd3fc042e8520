package com.renmero.mobile.android.lib.communicationsblock.analytics

import com.renmero.mobile.android.service.analytics.Event
import java.util.UUID

/**
 * A communications block seen ([Type.IMPRESSION]) or tapped ([Type.CLICK]) on the page shown under
 * [pageViewId]. No file names this event or its keys, so it has no name of its own and no reporter
 * serializes it.
 */
data class CommunicationsBlockEvent(
    val pageViewId: UUID,
    val type: Type,
    val blockId: String,
    val targetUri: String?,
) : Event() {

    enum class Type { IMPRESSION, CLICK }
}
