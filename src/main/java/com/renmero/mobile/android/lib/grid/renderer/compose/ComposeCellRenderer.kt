/*
 * Draws the header, content and space slots of grid cells with Compose. A header or cell content
 * is mapped once through GridContentMapper into a render model and drawn by renderComposable.
 * Before drawing, it gets an optional solid background clipped to a shape picked from the cell's
 * CornerStyle, then inner padding taken from the content's component padding. Header shapes round
 * only top corners, and content shapes round only bottom corners when a header exists, so header
 * and content read as one rounded block. When a background is present and the index is not 1, part
 * of the top padding moves outside the background, leaving a visible gap while keeping the total
 * spacing.
 */
package com.renmero.mobile.android.lib.grid.renderer.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.grid.model.CellBackground
import com.renmero.mobile.android.core.grid.model.CornerStyle
import com.renmero.mobile.android.core.grid.model.GridItem
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper
import com.renmero.mobile.android.lib.grid.renderer.compose.delegate.ComposeCellRendererDelegate
import javax.inject.Inject

internal class ComposeCellRenderer @Inject constructor(
    private val mapper: GridContentMapper,
) : ComposeCellRendererDelegate {

    // ComposeCellRendererDelegate is the compiled form (explicit composer): the grid's upper child
    // (item) is the header, its lower child (placeholder) the cell, the footer a space; each is
    // drawn through its composable above with the composer it is given.
    override fun renderItem(
        cell: GridItem.Cell,
        index: Int,
        modifier: androidx.compose.ui.r,
        composer: androidx.compose.runtime.r,
        changed: Int,
    ) {
        // The lambda is invoked as a (composer, changed) function with the supplied composer and a
        // changed mask of 0; the two overrides below use the same pattern.
        val content: @Composable () -> Unit = { RenderHeader(cell, index, modifier) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    override fun renderPlaceholder(
        cell: GridItem.Cell,
        index: Int,
        modifier: androidx.compose.ui.r,
        composer: androidx.compose.runtime.r,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = { RenderCell(cell, index, modifier) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    override fun renderFooter(
        space: GridItem.Space,
        modifier: androidx.compose.ui.r,
        composer: androidx.compose.runtime.r,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = { RenderSpace(space, modifier) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @Suppress("LongMethod")
    @Composable
    fun RenderHeader(
        cell: GridItem.Cell,
        column: Int,
        modifier: Modifier,
    ) {
        val header = cell.decoration.header
        // The header slot is still filled when there is no header, so the slot always holds a
        // node, sized only by the incoming modifier.
        if (header == null) {
            // Cells without a header still occupy the header slot.
            Spacer(modifier)
            return
        }
        // Only index 1 counts as first; any other index with a background gets split top spacing.
        val isFirst = column == 1
        // NoBackground yields null, which turns off the background modifier and every halved
        // padding below.
        val backgroundColor: Color? = when (val background = cell.decoration.background) {
            CellBackground.NoBackground -> null
            is CellBackground.SolidBackground -> Color(background.color)
        }
        val hasBackground = backgroundColor != null
        val cornerStyle: CornerStyle = cell.decoration.cornerStyle
        val cornerSize = dimensionResource(id = DimenIds.CELL_BORDER_CORNER_SIZE)

        // Keyed on style and size so the shape object is rebuilt only when either changes.
        val shape = remember(cornerStyle, cornerSize) {
            headerShape(cornerStyle, cornerSize)
        }

        val paddingValues = rememberHeaderPaddingValues(
            componentPadding = cell.decoration.header?.getComponentPadding() ?: PaddingValues.Zero,
            isFirst = isFirst,
            hasBackground = hasBackground,
        )

        // The mapper runs again only when the header value changes under equals, not on every
        // recomposition.
        val renderModel = remember(header) {
            mapper.map(header)
        }

        // Padding placed before background stays outside the fill; for a top padding of 16dp at
        // index 2 the fill starts 8dp down, and the inner padding below adds the other 8dp.
        val headerModifier = if (backgroundColor != null) {
            modifier.padding(
                top = if (isFirst) 0.dp else header.getComponentPadding().calculateTopPadding() / 2,
            ).background(
                color = backgroundColor,
                shape = shape,
            )
        } else {
            modifier
        }

        // Inner padding comes after background, so the mapped content sits inside the filled shape
        // rather than against its edge.
        ComposeRenderModel.ComposeDefaultImpls.renderComposable(
            androidx.compose.ui.r.of(headerModifier.padding(paddingValues)),
            cell.metadata,
            column,
            androidx.compose.ui.r.M0,
            renderModel,
            androidx.compose.runtime.r.of(currentComposer),
            0,
            8,
        )
    }

    @Composable
    fun RenderCell(
        cell: GridItem.Cell,
        column: Int,
        modifier: Modifier,
    ) {
        // A header changes both the shape, whose top corners are left to the header, and the top
        // padding split.
        val hasHeader = cell.decoration.header != null
        val isFirst = column == 1
        val cornerStyle: CornerStyle = cell.decoration.cornerStyle
        val backgroundColor: Color? = when (val background = cell.decoration.background) {
            CellBackground.NoBackground -> null
            is CellBackground.SolidBackground -> Color(background.color)
        }
        val hasBackground = backgroundColor != null
        // Mapped only when cell.content changes under equals.
        val renderModel = remember(cell.content) {
            mapper.map(cell.content)
        }

        val cornerSize = dimensionResource(id = DimenIds.CELL_BORDER_CORNER_SIZE)

        // hasHeader is a key because the same CornerStyle gives different corners with or without
        // a header.
        val shape = remember(cornerStyle, hasHeader, cornerSize) {
            cellShape(cornerStyle, hasHeader, cornerSize)
        }

        val componentPadding = cell.content.getComponentPadding()
        val paddingValues = rememberPaddingValues(
            componentPadding = componentPadding,
            isFirst = isFirst,
            hasHeader = hasHeader,
            hasBackground = hasBackground,
        )

        // Backgrounds of consecutive cells are separated by half of the content's top padding.
        val paddedModifier = if (!isFirst && hasBackground) {
            // A header above has already taken the top gap, so top is 0 then; otherwise top and
            // bottom each get half the top padding, e.g. 16dp gives 8dp outside the background on
            // each side.
            modifier.padding(
                top = if (hasHeader) 0.dp else componentPadding.calculateTopPadding() / 2,
                bottom = componentPadding.calculateTopPadding() / 2,
            )
        } else {
            modifier
        }

        // Applied after the outer padding, so consecutive backgrounds stay separated by that
        // padding.
        val backgroundModifier = if (backgroundColor != null) {
            paddedModifier.background(
                color = backgroundColor,
                shape = shape,
            )
        } else {
            paddedModifier
        }

        // Same call shape as the header path, with the cell's content model instead of the
        // header's.
        ComposeRenderModel.ComposeDefaultImpls.renderComposable(
            androidx.compose.ui.r.of(backgroundModifier.padding(paddingValues)),
            cell.metadata,
            column,
            androidx.compose.ui.r.M0,
            renderModel,
            androidx.compose.runtime.r.of(currentComposer),
            0,
            8,
        )
    }

    @Composable
    fun RenderSpace(
        space: GridItem.Space,
        modifier: Modifier,
    ) {
        // Space items draw nothing themselves; their size comes entirely from the modifier.
        Spacer(modifier)
    }

    /**
     * With a header, any top rounding is dropped because the header supplies it: TopRounded
     * becomes a rectangle and AllRounded rounds only the bottom corners. Without a header, each
     * style rounds the corners its name lists.
     */
    private fun cellShape(
        cornerStyle: CornerStyle,
        hasHeader: Boolean,
        cornerSize: Dp,
    ): Shape = when {
        hasHeader -> when (cornerStyle) {
            CornerStyle.None -> RectangleShape
            CornerStyle.LeftRounded -> RoundedCornerShape(bottomStart = cornerSize)
            CornerStyle.RightRounded -> RoundedCornerShape(bottomEnd = cornerSize)
            CornerStyle.TopRounded -> RectangleShape
            CornerStyle.BottomRounded -> RoundedCornerShape(bottomStart = cornerSize, bottomEnd = cornerSize)
            CornerStyle.AllRounded -> RoundedCornerShape(bottomStart = cornerSize, bottomEnd = cornerSize)
        }

        else -> when (cornerStyle) {
            CornerStyle.None -> RectangleShape
            CornerStyle.LeftRounded -> RoundedCornerShape(topStart = cornerSize, bottomStart = cornerSize)
            CornerStyle.RightRounded -> RoundedCornerShape(topEnd = cornerSize, bottomEnd = cornerSize)
            CornerStyle.TopRounded -> RoundedCornerShape(
                topStart = cornerSize,
                topEnd = cornerSize,
            )
            CornerStyle.BottomRounded -> RoundedCornerShape(bottomStart = cornerSize, bottomEnd = cornerSize)
            CornerStyle.AllRounded -> RoundedCornerShape(cornerSize)
        }
    }

    /**
     * The mirror of cellShape with a header: only top corners round, so BottomRounded is a
     * rectangle and AllRounded rounds just topStart and topEnd.
     */
    private fun headerShape(
        cornerStyle: CornerStyle,
        cornerSize: Dp,
    ): Shape = when (cornerStyle) {
        CornerStyle.None -> RectangleShape
        CornerStyle.LeftRounded -> RoundedCornerShape(
            topStart = cornerSize,
        )
        CornerStyle.RightRounded -> RoundedCornerShape(topEnd = cornerSize)
        CornerStyle.TopRounded -> RoundedCornerShape(
            topStart = cornerSize,
            topEnd = cornerSize,
        )
        CornerStyle.BottomRounded -> RectangleShape
        CornerStyle.AllRounded -> RoundedCornerShape(
            topStart = cornerSize,
            topEnd = cornerSize,
        )
    }

    /**
     * Start and end are resolved through the current layout direction, which is also a memo key,
     * so a direction change rebuilds the values.
     */
    @Composable
    private fun rememberHeaderPaddingValues(
        componentPadding: PaddingValues,
        isFirst: Boolean,
        hasBackground: Boolean,
    ): PaddingValues {
        val layoutDirection = LocalLayoutDirection.current
        return remember(componentPadding, isFirst, hasBackground, layoutDirection) {
            // The top is halved only at indexes other than 1 with a background, matching the outer
            // half added in RenderHeader; for 16dp that gives 8 outside plus 8 inside.
            PaddingValues(
                start = componentPadding.calculateStartPadding(layoutDirection),
                top = if (!isFirst && hasBackground) {
                    componentPadding.calculateTopPadding() / 2
                } else {
                    componentPadding.calculateTopPadding()
                },
                end = componentPadding.calculateEndPadding(layoutDirection),
                bottom = componentPadding.calculateBottomPadding(),
            )
        }
    }

    /**
     * Same direction handling as rememberHeaderPaddingValues, plus hasHeader as a key because it
     * controls the top split.
     */
    @Composable
    private fun rememberPaddingValues(
        componentPadding: PaddingValues,
        isFirst: Boolean,
        hasHeader: Boolean,
        hasBackground: Boolean,
    ): PaddingValues {
        val layoutDirection = LocalLayoutDirection.current
        return remember(componentPadding, isFirst, hasHeader, hasBackground, layoutDirection) {
            // The top is halved only when no header has taken it. The bottom is halved at indexes
            // other than 1 with a background, e.g. a bottom padding of 12dp becomes 6dp inside the
            // fill.
            PaddingValues(
                start = componentPadding.calculateStartPadding(layoutDirection),
                top = if (!isFirst && !hasHeader && hasBackground) {
                    componentPadding.calculateTopPadding() / 2
                } else {
                    componentPadding.calculateTopPadding()
                },
                end = componentPadding.calculateEndPadding(layoutDirection),
                bottom = if (!isFirst && hasBackground) {
                    componentPadding.calculateBottomPadding() / 2
                } else {
                    componentPadding.calculateBottomPadding()
                },
            )
        }
    }
}
