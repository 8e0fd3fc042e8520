package com.renmero.mobile.android.lib.home.domain.model

/**
 * A componentised area of the home page: its sections in page order.
 */
data class ComponentisedArea(
    val id: String,
    val title: String,
    val sections: List<ComponentisedSection>,
)
