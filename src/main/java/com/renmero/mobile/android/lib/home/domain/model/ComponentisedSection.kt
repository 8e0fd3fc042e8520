/*
 * Domain model for one section: an id, a layout and container type, its elements, and an optional
 * label and feed type.
 */
package com.renmero.mobile.android.lib.home.domain.model

import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentContainerType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout

data class ComponentisedSection(
    val id: String,
    val componentLayout: ComponentLayout,
    val componentContainerType: ComponentContainerType,
    val sectionElements: List<Any>,
    val label: String?,
    val feedType: String?,
)
