/*
 * Renders a page whose layout tree is picked from the current window size and draws each leaf
 * component through a caller-supplied builder, with an optional modal bottom sheet. Both public
 * overloads go through ComposablePageContent, which picks a PageConfig with PageConfigProvider and
 * provides the window size as LocalWindowSize. PageLayout then uses FloatingComponentsExtractor to
 * split components out of the tree: the rest scrolls under a header, and the split-out ones are
 * stacked below the scrolling area. Container, HorizontalBox, VerticalBox, RowItems and
 * ColumnItems walk the tree recursively, so rows hold weighted columns and columns hold rows or
 * components. One BottomSheetConfig instance, holding the sheet state and the selected component
 * id, is passed to every component builder and to the sheet content.
 */
package com.renmero.mobile.android.lib.composablepage.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.renmero.mobile.android.core.common.ui.WindowSize
import com.renmero.mobile.android.core.common.ui.WindowType
import com.renmero.mobile.android.core.ui.R
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.lib.composablepage.domain.model.ConfigSize
import com.renmero.mobile.android.lib.composablepage.domain.model.LayoutItem
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfig
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfigurations
import com.renmero.mobile.android.lib.composablepage.domain.model.PageLayout
import com.renmero.mobile.android.lib.composablepage.domain.model.WidthType
import com.renmero.mobile.android.lib.composablepage.ui.util.FloatingComponentsExtractor
import com.renmero.mobile.android.lib.composablepage.ui.util.PageConfigProvider

/**
 * The default factory calls error, so reading this outside a ComposablePage throws;
 * ComposablePageContent is where it is provided.
 */
val LocalWindowSize = compositionLocalOf<WindowSize> {
    error("You need to use this inside Page Components (inside Composable Page)")
}

/**
 * Composable page with layout based on window size.
 *
 * @param modifier A [Modifier] to be applied to the ComposablePage.
 * @param values Padding values to be applied around the whole page content.
 * @param spacing Spacing between the page components. Defaults to [SaltTheme.spacing.medium].
 * @param windowSize The current window size.
 * @param pageConfigurations A list of layout options for different window sizes.
 * @param isFloating Function that checks if a component with the given id should be considered floating.
 * Defaults to `null`.
 * @param floatingHeader A composable function that defines the header.
 * Defaults to `null`.
 * @param buildComponent A composable function that defines how to render a page component based on its ID.
 */
@Composable
fun ComposablePage(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(all = SaltTheme.spacing.all),
    spacing: Dp = SaltTheme.spacing.medium,
    windowSize: WindowSize,
    pageConfigurations: PageConfigurations,
    isFloating: ((ConfigSize, componentId: String) -> Boolean)? = null,
    floatingHeader: (@Composable () -> Unit)? = null,
    buildComponent: @Composable (componentId: String) -> Unit,
) {
    // rememberUpdatedState lets the lambda passed below keep calling the newest buildComponent the
    // caller supplied, even though the lambda itself is created in an earlier composition.
    val currentBuildComponent by rememberUpdatedState(buildComponent)

    // Passing null for bottomSheetContent leaves the sheet empty, and the BottomSheetConfig
    // argument is dropped so callers of this overload never receive it.
    ComposablePageContent(
        modifier = modifier,
        values = values,
        spacing = spacing,
        size = windowSize,
        configurations = pageConfigurations,
        isFloating = isFloating,
        floatingHeader = floatingHeader,
        bottomSheetContent = null,
        buildComponent = { componentId, _ ->
            currentBuildComponent(componentId)
        },
    )
}

/**
 * Composable page with layout based on window size.
 *
 * @param modifier A [Modifier] to be applied to the ComposablePage.
 * @param values Padding values to be applied around the whole page content.
 * @param spacing Spacing between the page components. Defaults to [SaltTheme.spacing.medium].
 * @param windowSize The current window size.
 * @param pageConfigurations A list of layout options for different window sizes.
 * @param isFloating Function that checks if a component with the given id should be considered floating.
 * Defaults to `null`.
 * @param floatingHeader A composable function that defines the header.
 * Defaults to `null`.
 * @param bottomSheetContent A composable function that renders the bottom sheet content for the given component ID.
 * @param buildComponent A composable function that defines how to render a page component based on its ID.
 */
@Composable
fun ComposablePage(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(all = SaltTheme.spacing.all),
    spacing: Dp = SaltTheme.spacing.medium,
    windowSize: WindowSize,
    pageConfigurations: PageConfigurations,
    isFloating: ((ConfigSize, componentId: String) -> Boolean)? = null,
    floatingHeader: (@Composable () -> Unit)? = null,
    bottomSheetContent: @Composable (componentId: String, config: BottomSheetConfig) -> Unit,
    buildComponent: @Composable (componentId: String, config: BottomSheetConfig) -> Unit,
) {
    // Same path as the first overload, except the sheet gets content and each component receives
    // the config it can use to open the sheet.
    ComposablePageContent(
        modifier = modifier,
        values = values,
        spacing = spacing,
        size = windowSize,
        configurations = pageConfigurations,
        isFloating = isFloating,
        floatingHeader = floatingHeader,
        bottomSheetContent = bottomSheetContent,
        buildComponent = buildComponent,
    )
}

@Composable
private fun ComposablePageContent(
    modifier: Modifier,
    values: PaddingValues,
    spacing: Dp,
    size: WindowSize,
    configurations: PageConfigurations,
    isFloating: ((ConfigSize, componentId: String) -> Boolean)?,
    floatingHeader: (@Composable () -> Unit)?,
    bottomSheetContent: (@Composable (componentId: String, config: BottomSheetConfig) -> Unit)?,
    buildComponent: @Composable (componentId: String, config: BottomSheetConfig) -> Unit,
) {
    // Selection runs again only when the window size or the configurations instance changes;
    // otherwise the remembered PageConfig is reused.
    val viewType = remember(size, configurations) {
        PageConfigProvider.selectPageConfig(size, configurations.pageConfigs)
    }

    // Everything drawn under PageLayout, including the component and sheet callbacks, can read
    // LocalWindowSize from here.
    CompositionLocalProvider(LocalWindowSize provides size) {
        PageLayout(
            modifier = modifier,
            values = values,
            spacing = spacing,
            config = viewType,
            isFloating = isFloating,
            floatingHeader = floatingHeader,
            bottomSheetContent = bottomSheetContent,
            buildComponent = buildComponent,
        )
    }
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun PageLayout(
    modifier: Modifier,
    values: PaddingValues,
    spacing: Dp,
    config: PageConfig,
    isFloating: ((ConfigSize, componentId: String) -> Boolean)?,
    floatingHeader: (@Composable () -> Unit)?,
    bottomSheetContent: (@Composable (componentId: String, config: BottomSheetConfig) -> Unit)?,
    buildComponent: @Composable (componentId: String, config: BottomSheetConfig) -> Unit,
) {
    val layout = config.layout

    // Extraction runs again whenever config or the isFloating instance changes. The result holds
    // the remaining tree in item and the pulled-out components in floatingComponents.
    val floatingComponents = remember(config, isFloating) {
        FloatingComponentsExtractor.extractFloatingComponents(layout.child, config.size, isFloating)
    }
    val boxItem = floatingComponents.item
    val listFloatingComponents = floatingComponents.floatingComponents

    val scope = rememberCoroutineScope()
    // With skipHalfExpanded set, the sheet moves directly between hidden and fully expanded.
    val modalBottomState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // rememberSaveable keeps the selected component id across recreation; null means no component
    // is selected and SheetContent shows only a spacer.
    val componentIdState = rememberSaveable { mutableStateOf<String?>(null) }

    // The sheet content, the back handler and every component builder share this single instance,
    // so a component that opens the sheet changes what SheetContent renders.
    val bottomSheetConfig = remember(scope, modalBottomState, componentIdState) {
        ComposablePageBottomSheetConfig(scope, modalBottomState, componentIdState)
    }

    // While isCollapsed() is false, system back hides the sheet instead of reaching outer
    // handlers.
    BackHandler(enabled = !bottomSheetConfig.isCollapsed()) {
        bottomSheetConfig.hide()
    }

    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the sheet layout all height left over after the floating components.
        // With sheetGesturesEnabled false the sheet cannot be dragged; it moves through calls on
        // the config.
        ModalBottomSheetLayout(
            sheetContent = {
                if (bottomSheetContent != null) {
                    // componentIdState.value is read inside sheetContent, so the sheet recomposes
                    // when the selected id changes.
                    SheetContent(componentIdState.value, bottomSheetContent, bottomSheetConfig)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            sheetState = modalBottomState,
            sheetGesturesEnabled = false,
            sheetElevation = if (bottomSheetConfig.isCollapsed()) {
                // No shadow is drawn while the sheet is collapsed.
                0.dp
            } else {
                ModalBottomSheetDefaults.Elevation
            },
        ) {
            // The header and the main tree scroll together; floating components are outside this
            // Column and stay in place.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Start and end are resolved against the layout direction, so in right-to-left
                // layouts start is the right edge.
                val (start, end) = values.horizontalPaddings
                val (top, bottom) = values.verticalPaddings
                // The header drops its bottom padding and the Container below drops its top
                // padding. For values of 16dp on every side, this puts 16dp above the header and
                // 16dp below the content, with none between them.
                Box(
                    modifier = Modifier.padding(
                        start = start,
                        top = top,
                        end = end,
                        bottom = 0.dp,
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // When floatingHeader is null the Box is still placed, taking only its
                    // padding.
                    floatingHeader?.invoke()
                }

                // boxItem can be null if extraction left no tree; Container then draws an empty
                // box.
                Container(
                    type = layout.width,
                    item = boxItem,
                    spacing = spacing,
                    buildComponent = buildComponent,
                    config = bottomSheetConfig,
                    modifier = Modifier.padding(start = start, top = 0.dp, end = end, bottom = bottom),
                )
            }
        }

        // These are placed after the weighted sheet layout in the outer Column, so they keep their
        // own height at the bottom and lie outside the sheet's area.
        FloatingComponents(spacing, listFloatingComponents, buildComponent, bottomSheetConfig)
    }
}

@Composable
private fun SheetContent(
    componentId: String?,
    bottomSheetContent: @Composable (componentId: String, config: BottomSheetConfig) -> Unit,
    config: ComposablePageBottomSheetConfig,
) {
    if (componentId != null) {
        // The caller's sheet content gets its own scroll, so content taller than the sheet can
        // still be reached.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
        ) {
            bottomSheetContent(componentId, config)
        }
    } else {
        // No component selected: keep a minimal sheet content
        Spacer(modifier = Modifier.height(1.dp))
    }
}

/**
 * The getter is composable so it can read LocalLayoutDirection; the pair is remembered per
 * PaddingValues instance and direction.
 */
private val PaddingValues.horizontalPaddings: Pair<Dp, Dp>
    @Composable
    get() {
        val layoutDirection = LocalLayoutDirection.current
        return remember(this, layoutDirection) {
            Pair(calculateStartPadding(layoutDirection), calculateEndPadding(layoutDirection))
        }
    }

/**
 * Top and bottom padding do not depend on layout direction, so the PaddingValues instance is the
 * only remember key.
 */
private val PaddingValues.verticalPaddings: Pair<Dp, Dp>
    @Composable
    get() = remember(this) {
        Pair(calculateTopPadding(), calculateBottomPadding())
    }

@Composable
private fun FloatingComponents(
    spacing: Dp,
    list: List<LayoutItem.Component>,
    buildComponent: @Composable (componentId: String, config: BottomSheetConfig) -> Unit,
    config: BottomSheetConfig,
) {
    // Components are drawn in list order, with spacing only between neighbours: three components
    // get two spacers, and an empty list draws nothing.
    list.forEachIndexed { index, component ->
        buildComponent(component.id, config)
        if (index != list.lastIndex) {
            Spacer(modifier = Modifier.height(spacing))
        }
    }
}

@Composable
private fun Container(
    type: WidthType,
    item: LayoutItem?,
    spacing: Dp,
    buildComponent: @Composable (componentId: String, config: BottomSheetConfig) -> Unit,
    config: BottomSheetConfig,
    modifier: Modifier = Modifier,
) {
    // FULL spans the available width; FIXED caps the width at the R.dimen.q dimension resource but
    // still allows it to be narrower.
    val widthModifier = when (type) {
        WidthType.FULL -> {
            Modifier.fillMaxWidth()
        }
        WidthType.FIXED -> {
            Modifier.widthIn(max = dimensionResource(R.dimen.q))
        }
    }

    Box(
        modifier = modifier
            .then(widthModifier)
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only a Row or a Column at the root is drawn; a Component or null root leaves the box
        // empty.
        when (item) {
            is LayoutItem.Row -> {
                HorizontalBox(
                    row = item,
                    spacing = spacing,
                    buildComponent = buildComponent,
                    config = config,
                )
            }
            is LayoutItem.Column -> {
                VerticalBox(
                    column = item,
                    spacing = spacing,
                    buildComponent = buildComponent,
                    config = config,
                )
            }
            else -> {}
        }
    }
}

@Composable
private fun HorizontalBox(
    row: LayoutItem.Row,
    spacing: Dp,
    buildComponent: @Composable (componentId: String, config: BottomSheetConfig) -> Unit,
    config: BottomSheetConfig,
) {
    // Children are packed from the start edge and aligned to the top, so columns of different
    // heights share a top line.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        RowItems(row.children, spacing, buildComponent, config)
    }
}

/**
 * Used for columns inside a row. Weighted children share the width left after the fixed spacers,
 * so columns with relativeWidth 1 and 2 get one third and two thirds of it.
 */
@Composable
private fun RowScope.VerticalBox(
    column: LayoutItem.Column,
    spacing: Dp,
    buildComponent: @Composable (componentId: String, config: BottomSheetConfig) -> Unit,
    config: BottomSheetConfig,
) {
    Column(
        modifier = Modifier.weight(column.relativeWidth.toFloat()),
        horizontalAlignment = Alignment.Start,
    ) {
        ColumnItems(column.children, spacing, buildComponent, config)
    }
}

/**
 * Used when a column is the root of the tree; there is no RowScope here, so it fills the width
 * instead of taking a weight.
 */
@Composable
private fun VerticalBox(
    column: LayoutItem.Column,
    spacing: Dp,
    buildComponent: @Composable (componentId: String, config: BottomSheetConfig) -> Unit,
    config: BottomSheetConfig,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        ColumnItems(column.children, spacing, buildComponent, config)
    }
}

@Composable
private fun RowScope.RowItems(
    items: List<LayoutItem>,
    spacing: Dp,
    buildComponent: @Composable (componentId: String, config: BottomSheetConfig) -> Unit,
    config: BottomSheetConfig,
) {
    // Only Column children are drawn in a row; other item types add nothing. The spacer is still
    // added for their index, because it depends only on the position.
    items.forEachIndexed { index, item ->
        if (index != 0) {
            // A spacer goes before every item except the first, giving n-1 gaps for n items.
            Spacer(modifier = Modifier.width(spacing))
        }

        when (item) {
            is LayoutItem.Column -> {
                VerticalBox(
                    column = item,
                    spacing = spacing,
                    buildComponent = buildComponent,
                    config = config,
                )
            }
            else -> {}
        }
    }
}

@Composable
private fun ColumnItems(
    items: List<LayoutItem>,
    spacing: Dp,
    buildComponent: @Composable (componentId: String, config: BottomSheetConfig) -> Unit,
    config: BottomSheetConfig,
) {
    // Rows and components are drawn; any other item type, such as a Column directly inside a
    // column, adds only its leading spacer.
    items.forEachIndexed { index, item ->
        if (index != 0) {
            Spacer(modifier = Modifier.height(spacing))
        }

        when (item) {
            is LayoutItem.Row -> HorizontalBox(
                row = item,
                spacing = spacing,
                buildComponent = buildComponent,
                config = config,
            )
            is LayoutItem.Component -> buildComponent(item.id, config)
            else -> {}
        }
    }
}

/**
 * Padding used by both previews.
 */
private val values: PaddingValues
    @Composable
    inline get() =
        PaddingValues(
            horizontal = SaltTheme.spacing.horizontal,
            vertical = SaltTheme.spacing.medium,
        )

/**
 * A compact-width, medium-height window for the phone preview.
 */
private val windowSize: WindowSize
    @Composable
    inline get() =
        WindowSize(
            horizontal = WindowType.COMPACT,
            vertical = WindowType.MEDIUM,
        )

/**
 * A single MOBILE config whose root column holds fourteen components, component-0 through
 * component-13.
 */
private val pageLayout: PageConfig
    @Composable
    inline get() =
        PageConfig(
            layout = PageLayout(
                width = WidthType.FULL,
                child = LayoutItem.Column(
                    1,
                    children = (0..13).map { index ->
                        LayoutItem.Component(
                            id = "component-$index",
                        )
                    },
                ),
            ),
            size = ConfigSize.MOBILE,
        )

/**
 * Wraps the single preview config in a one-item configurations list.
 */
private val pageConfig: PageConfigurations @Composable inline get() = PageConfigurations(pageConfigs = listOf(pageLayout))

@Preview
@Composable
private fun ComposablePagePreview() {
    // component-1 is marked floating, so it is drawn below the scrolling area and the other
    // thirteen scroll under the header.
    ComposablePage(
        modifier = Modifier.fillMaxSize(),
        values = values,
        windowSize = windowSize,
        pageConfigurations = pageConfig,
        isFloating = { _, id -> id == "component-1" },
        floatingHeader = {
            HeaderText()
        },
        buildComponent = { componentId -> CardComponent(componentId = componentId) },
    )
}

@Preview
@Composable
private fun ComposablePageTabletPreview() {
    // The window is expanded in width, but the configurations list still holds only the MOBILE
    // config; PageConfigProvider decides what is picked from it.
    ComposablePage(
        modifier = Modifier.fillMaxSize(),
        values = values,
        windowSize = WindowSize(
            horizontal = WindowType.EXPANDED,
            vertical = WindowType.MEDIUM,
        ),
        pageConfigurations = pageConfig,
        isFloating = { _, id -> id == "component-1" },
        floatingHeader = { HeaderTextSecond() },
        buildComponent = { componentId -> CardComponentSecond(componentId = componentId) },
    )
}
