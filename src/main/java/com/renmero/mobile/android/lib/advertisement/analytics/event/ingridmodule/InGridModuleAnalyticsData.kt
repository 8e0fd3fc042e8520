/*
 * Holds what an in-grid module reports to analytics: its id, optional track id, item count and
 * advert segments, as a grid model.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.event.ingridmodule

import com.renmero.mobile.android.core.grid.model.GridModelMarker
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertSegmentId

data class InGridModuleAnalyticsData(
    val moduleId: String,
    val trackId: String?,
    val itemCount: Int,
    val segments: List<AdvertSegmentId>
) :
    GridModelMarker
