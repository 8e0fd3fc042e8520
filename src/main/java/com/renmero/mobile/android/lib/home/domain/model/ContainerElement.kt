package com.renmero.mobile.android.lib.home.domain.model

import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component

/**
 * A section element that holds a component (a grid or carousel container's item).
 */
data class ContainerElement(
    val component: Component,
)
