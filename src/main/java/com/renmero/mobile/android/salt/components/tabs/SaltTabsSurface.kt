/*
 * Lays out a horizontal row of tabs inside a themed Surface, with shaded scroll edges, a bottom
 * divider and a selection indicator. SaltTabsSurface sets up scroll state and a
 * TabScrollController, then a SubcomposeLayout calls layoutTabs. layoutTabs measures every tab
 * child, sums their widths and takes the tallest height. Its placement block, a TabsMeasureLambda,
 * calls measureTabs, which places the tabs side by side, subcomposes and places the shaders,
 * divider and indicator, and finally passes the tab positions to the scroll controller. The width
 * and height totals travel from measuring to placing in shared IntRef holders.
 */
package com.renmero.mobile.android.salt.components.tabs

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.renmero.mobile.android.salt.components.divider.dividerThickness
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * A surface that handles the layout of the tabs and the indicator.
 *
 * It handles offsetting tabs and showing shading when user has scrolled the row to make tabs
 * scrollable.
 *
 * @param selectedTabIndex The index of the selected tab.
 * @param modifier Modifier to apply to the root composable.
 * @param containerColor The color to use to fill the background of the root composable.
 * @param scrollable Whether the tabs can be scrolled to fit larger than width content.
 * @param content The composable content of the surface.
 */
@Composable
@JvmName("tabsSurface")
internal fun SaltTabsSurface(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color,
    scrollable: Boolean,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = SaltTheme.colors.content,
    ) {
        // Edge spacing is the window container width converted to Dp; measureTabs uses it to put
        // the end shader at the right edge of the visible area.
        val edgeSpacing = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // The remember keys are only the scroll state and coroutine scope, so the same controller
        // survives recomposition and a change of scrollable alone does not create a new one.
        val scrollHandler =
            remember(scrollState, coroutineScope) {
                TabScrollController(scrollState, coroutineScope, scrollable)
            }
        // The row wraps its content, scrolls horizontally and is clipped to its bounds;
        // selectableGroup marks the tabs as one selection group for accessibility.
        SubcomposeLayout(
            modifier =
                Modifier
                    .wrapContentSize()
                    .horizontalScroll(scrollState)
                    .selectableGroup()
                    .clipToBounds(),
        ) { constraints ->
            layoutTabs(
                content,
                scrollState,
                edgeSpacing,
                scrollHandler,
                selectedTabIndex,
                scrollable,
                constraints,
            )
        }
    }
}

@Composable
private fun Indicator(
    index: Int,
    scrollable: Boolean,
    tabPositions: List<TabPosition>,
) {
    // Precondition: index must lie within tabPositions, otherwise the list access throws. The
    // indicator is measured at the full row size, and tabIndicatorOffset moves and narrows it to
    // the selected tab.
    TabRowDefaults.SecondaryIndicator(
        modifier = Modifier.tabIndicatorOffset(tabPositions[index], scrollable),
        height = IndicatorHeight,
    )
}

@Composable
private fun ScrollShader(
    height: Dp,
    startColor: Color,
    endColor: Color,
) {
    // The gradient order is reversed for right-to-left layouts so startColor always sits on the
    // layout's start side.
    val brush =
        if (LocalLayoutDirection.current == LayoutDirection.Ltr) {
            Brush.horizontalGradient(listOf(startColor, endColor))
        } else {
            Brush.horizontalGradient(listOf(endColor, startColor))
        }
    // The shader is a square of side height, so it is as wide as the row is tall; measureTabs
    // relies on this when it places the end shader maxHeight pixels before the edge.
    Spacer(
        modifier =
            Modifier
                .height(height)
                .width(height)
                .background(brush),
    )
}

private fun SubcomposeMeasureScope.layoutTabs(
    content: @Composable () -> Unit,
    scrollState: ScrollState,
    edgeSpacing: Dp,
    scrollHandler: TabScrollController,
    selectedIndex: Int,
    scrollable: Boolean,
    constraints: Constraints,
): MeasureResult {
    // Every tab is measured with the incoming constraints unchanged, so each tab picks its own
    // width.
    val placeables =
        subcompose(TabsSlot.TABS, content)
            .map { it.measure(constraints) }
    // The totals live in IntRef holders because the same objects are read later by the placement
    // block. For tabs 100, 120 and 80 px wide and 48, 48 and 52 px tall, the layout is 300 by 52
    // px.
    val totalWidth = Ref.IntRef()
    val maxHeight = Ref.IntRef()
    placeables.forEach {
        totalWidth.element += it.width
        maxHeight.element = max(maxHeight.element, it.height)
    }
    return layout(
        width = totalWidth.element,
        height = maxHeight.element,
        placementBlock =
            TabsMeasureLambda(
                placeables,
                scrollState,
                this,
                constraints,
                edgeSpacing,
                maxHeight,
                scrollHandler,
                selectedIndex,
                totalWidth,
                scrollable,
            ),
    )
}

internal fun Placeable.PlacementScope.measureTabs(
    placeables: List<Placeable>,
    scrollState: ScrollState,
    measureScope: SubcomposeMeasureScope,
    constraints: Constraints,
    edgeSpacing: Dp,
    maxHeight: Ref.IntRef,
    scrollHandler: TabScrollController,
    selectedIndex: Int,
    totalWidth: Ref.IntRef,
    scrollable: Boolean,
) {
    // Tabs are placed one after another with no gaps, and xOffset accumulates their widths: widths
    // 100, 120 and 80 give lefts 0, 100 and 220, recorded in Dp as TabPositions.
    var xOffset = 0
    val tabPositions =
        placeables.map { placeable ->
            placeable.placeRelative(x = xOffset, y = 0)
            TabPosition(xOffset.toDp(), placeable.width.toDp())
                .also {
                    xOffset += placeable.width
                }
        }

    // Shading for scrollable tabs
    if (scrollState.value > 0) {
        // scrollState.value is read during placement, so scrolling re-runs this block. The start
        // shader appears only once the row has moved off its start, and it is placed at the scroll
        // offset, which is the left edge of the visible area.
        val shaderPlaceable =
            measureScope
                .subcompose(TabsSlot.START_SHADED_EDGE) {
                    ScrollShader(
                        height = maxHeight.element.toDp(),
                        startColor = SaltTheme.colors.background,
                        endColor = Color.Transparent,
                    )
                }.first()
                .measure(constraints)
        shaderPlaceable.placeRelative(x = scrollState.value, y = 0)
    }
    // The end shader shows while more content lies past the visible end, that is, until the offset
    // reaches maxValue.
    if (scrollState.value != scrollState.maxValue) {
        val shaderPlaceable =
            measureScope
                .subcompose(TabsSlot.END_SHADED_EDGE) {
                    ScrollShader(
                        height = maxHeight.element.toDp(),
                        startColor = Color.Transparent,
                        endColor = SaltTheme.colors.background,
                    )
                }.first()
                .measure(constraints)
        // The shader's left edge is the scroll offset plus the edge spacing minus its own width,
        // maxHeight. For example, an offset of 40, a window of 360 px and a height of 48 put it at
        // 352, so it ends at 400.
        shaderPlaceable.placeRelative(x = scrollState.value + edgeSpacing.roundToPx() - maxHeight.element, y = 0)
    }

    // Dividers
    measureScope.subcompose(TabsSlot.DIVIDER) { HorizontalDivider() }.forEach {
        // The divider is forced to the full summed row width with any height allowed, and its
        // bottom is aligned with the bottom of the tallest tab.
        val dividerPlaceable =
            it.measure(
                constraints =
                    constraints.copy(
                        minWidth = totalWidth.element,
                        maxWidth = totalWidth.element,
                        minHeight = 0,
                    ),
            )
        dividerPlaceable.placeRelative(x = 0, y = maxHeight.element - dividerPlaceable.height)
    }

    // Indicators
    measureScope.subcompose(TabsSlot.INDICATOR) { Indicator(selectedIndex, scrollable, tabPositions) }.forEach {
        // The indicator box fills the whole row and is lifted by the divider thickness so its bar
        // sits just above the divider.
        it
            .measure(Constraints.fixed(width = totalWidth.element, height = maxHeight.element))
            .placeRelative(x = 0, y = -dividerThickness.roundToPx())
    }
    // This runs after every placement and hands the controller the fresh tab positions and the
    // selected index.
    scrollHandler.onSelectedTabChanged(measureScope, 0, tabPositions, selectedIndex)
}

internal val indicatorAnimationSpec =
    tween<Dp>(
        durationMillis = 250,
        easing = FastOutSlowInEasing,
    )

/**
 * A modifier which offsets the children components by [TabPosition.left] and sets their width to
 * the [TabPosition]'s width, aligned to the bottom start of the full height.
 *
 * @param tabPosition the information of the selected [TabPosition].
 * @param scrollable when true the offset and width change immediately, otherwise they are animated.
 */
private fun Modifier.tabIndicatorOffset(
    tabPosition: TabPosition,
    scrollable: Boolean,
): Modifier =
    composed(
        inspectorInfo =
            debugInspectorInfo {
                name = "tabIndicatorOffset"
                value = tabPosition
            },
    ) {
        // When scrollable, the width is remembered state keyed on the target, so it jumps straight
        // to the new value; otherwise it animates over 250 ms with FastOutSlowInEasing.
        val currentTabWidth by
            if (scrollable) {
                remember(tabPosition.width) { mutableStateOf(tabPosition.width) }
            } else {
                animateDpAsState(
                    targetValue = tabPosition.width,
                    animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
                )
            }
        // The left offset follows the same rule as the width, so both jump together or animate
        // together.
        val indicatorOffset by
            if (scrollable) {
                remember(tabPosition.left) { mutableStateOf(tabPosition.left) }
            } else {
                animateDpAsState(
                    targetValue = tabPosition.left,
                    animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
                )
            }
        // The full-height box is aligned to its bottom start, then shifted by the tab's left and
        // sized to the tab's width.
        fillMaxHeight()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffset)
            .width(currentTabWidth)
    }
