package com.renmero.mobile.android.lib.advertisement.domain.model

import com.renmero.mobile.android.core.common.domain.model.ContentSource

/**
 * Read-only view of one advertisement. [productIds] are the audience segments the advert was
 * chosen for; [action] is where a click on it leads.
 */
interface Advertisement {
    val id: String
    val layoutType: AdPlacement2?
    val format: AdFormat?
    val name: String
    val description: String?
    val imageUrl: String?
    val analyticsName: String
    val analyticsInfo: ContentSource
    val deeplink: String?
    val productIds: List<AdvertSegmentId>
    val action: AdTarget?
}
