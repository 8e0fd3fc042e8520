/*
 * Describes a banner tap: an optional source event id and ad target, plus alt text.
 */
package com.renmero.mobile.android.lib.advertisement.ui.action

import com.renmero.mobile.android.lib.advertisement.domain.model.AdTarget
import java.util.UUID

public data class BannerAction(
    val sourceEventId: UUID?,
    val adTarget: AdTarget?,
    val altText: String,
)
