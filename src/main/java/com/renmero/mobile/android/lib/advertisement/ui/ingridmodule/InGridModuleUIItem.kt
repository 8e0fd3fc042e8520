/*
 * Groups one in-grid module's ids, name, optional title and colors, segments and item data with
 * its position flags.
 */
package com.renmero.mobile.android.lib.advertisement.ui.ingridmodule

import com.renmero.mobile.android.core.common.domain.model.ingridmoduleitem.IngridModuleItem
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertSegmentId

/**
 * Being a data class, equality and copy span all ten properties.
 */
data class InGridModuleUIItem(
    val moduleId: String,
    val moduleTrackId: String,
    val moduleName: String,
    val moduleTitle: String?,
    val moduleTitleColor: String?,
    val moduleBackgroundColor: String?,
    val segments: List<AdvertSegmentId>,
    val data: IngridModuleItem,
    val isFirstInSection: Boolean,
    val itemCount: Int,
)
