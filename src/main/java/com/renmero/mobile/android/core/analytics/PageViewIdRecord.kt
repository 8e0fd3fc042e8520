/*
 * Holds one page view's id, its page and an optional crumb trail.
 */
package com.renmero.mobile.android.core.analytics

import java.util.UUID

data class PageViewIdRecord(
    val id: UUID,
    val pageId: PageId,
    val crumbTrail: String?,
)
