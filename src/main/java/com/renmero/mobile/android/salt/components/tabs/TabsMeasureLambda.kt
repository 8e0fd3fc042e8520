/*
 * Adapts measureTabs into the function object that layout() takes as its placement block.
 * layoutTabs builds one with everything it measured, including the IntRef holders for total width
 * and tallest height. Each time Compose runs placement, invoke forwards these stored values
 * unchanged to measureTabs in the given placement scope.
 */
package com.renmero.mobile.android.salt.components.tabs

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

/**
 * Placement block that places the measured tabs, the shaded edges, the dividers and the indicator.
 */
internal class TabsMeasureLambda(
    private val placeables: List<Placeable>,
    private val scrollState: ScrollState,
    private val measureScope: SubcomposeMeasureScope,
    private val constraints: Constraints,
    private val edgeSpacing: Dp,
    private val maxHeight: Ref.IntRef,
    private val scrollHandler: TabScrollController,
    private val selectedIndex: Int,
    private val totalWidth: Ref.IntRef,
    private val scrollable: Boolean,
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Nothing is computed here, so any new placement input must be added both to the constructor
     * and to this forwarding call.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        scope.measureTabs(
            placeables = placeables,
            scrollState = scrollState,
            measureScope = measureScope,
            constraints = constraints,
            edgeSpacing = edgeSpacing,
            maxHeight = maxHeight,
            scrollHandler = scrollHandler,
            selectedIndex = selectedIndex,
            totalWidth = totalWidth,
            scrollable = scrollable,
        )
    }
}
