/*
 * Pairs an area's id and label with its component sections, whose elements may be null.
 */
package com.renmero.mobile.android.feature.home.domain.model

import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentsSection

data class ComponentisedArea(
    val id: String,
    val label: String,
    val componentsSections: List<ComponentsSection?>,
)
