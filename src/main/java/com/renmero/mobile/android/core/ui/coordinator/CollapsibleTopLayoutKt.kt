/*
 * Shifts the top content up by a shared offset that a nested scroll connection takes from child
 * scrolls, and keeps the bottom content just beneath it. Both boxes read the measured top height
 * and the offset, which stays between -height and 0. The scroll handlers pass deltas to
 * clampScrollDelta, which updates the offset and reports what it used, so the child scrolls only
 * with the rest.
 */
@file:JvmName("CollapsibleTopLayoutKt")

package com.renmero.mobile.android.core.ui.coordinator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.SharedFlow

/**
 * Stacks [topContent] above [bottomContent] and collapses the top content through nested scrolling.
 * When [expanded] is true, scrolling in either direction moves the top content before the child scrolls;
 * otherwise the top content expands again only with scroll left over by the child.
 * Each emission of [expandTrigger] fully expands the top content.
 */
@Suppress("LongParameterList")
@Composable
fun CollapsibleTopLayout(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    expandTrigger: SharedFlow<Unit>? = null,
    topContent: @Composable BoxScope.() -> Unit,
    bottomContent: @Composable BoxScope.() -> Unit,
) {
    // Measured pixel height of the top content; until the first size change it is 0, so no scroll
    // is consumed.
    var height by remember { mutableFloatStateOf(0f) }
    // Vertical shift of the top content in pixels: 0 when fully expanded, -height when fully
    // collapsed.
    var offset by remember { mutableFloatStateOf(0f) }

    LaunchedEffect(expandTrigger) {
        // Each emission sets the offset to 0; the collector restarts if a different flow is
        // passed.
        expandTrigger?.collect { offset = 0f }
    }

    // Keyed on expanded so the handlers see its current value; height and offset are read from
    // state at call time, so they need no key.
    val connection = remember(expanded) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                return if (expanded) {
                    clampScrollDelta(
                        clampTo = height,
                        delta = available.y,
                        offset = { offset },
                        updateOffset = { offset = it },
                    )
                } else {
                    // Only push up for standard collapsing
                    if (available.y < 0 && offset != -height) {
                        // Upward delta with room left to collapse: with height 200, offset -150
                        // and delta -80, the offset clamps to -200 and only -50 is consumed.
                        clampScrollDelta(
                            clampTo = height,
                            delta = available.y,
                            offset = { offset },
                            updateOffset = { offset = it },
                        )
                    } else {
                        Offset.Zero
                    }
                }
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // Expand only as the user pulls down.
                return if (available.y > 0) {
                    // Already fully expanded
                    if (offset == 0f) {
                        Offset.Zero
                    } else {
                        // Takes leftover downward scroll until the offset reaches 0: with offset
                        // -30 and 50 available, 30 is consumed and 20 goes on to parent
                        // connections.
                        clampScrollDelta(
                            clampTo = height,
                            delta = available.y,
                            offset = { offset },
                            updateOffset = { offset = it },
                        )
                    }
                } else {
                    Offset.Zero
                }
            }
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(connection, null),
    ) {
        Box(
            modifier = Modifier
                .onSizeChanged {
                    height = it.height.toFloat()
                }
                .offset { IntOffset(x = 0, y = offset.roundToInt()) },
        ) {
            topContent()
        }

        Box(
            modifier = Modifier
                .offset {
                    // The bottom content starts at the top content's visible lower edge: height
                    // 200 and offset -50 place it at y 150.
                    val totalOffset = height + offset
                    IntOffset(x = 0, y = totalOffset.roundToInt())
                },
        ) {
            bottomContent()
        }
    }
}

private fun clampScrollDelta(clampTo: Float, delta: Float, offset: () -> Float, updateOffset: (Float) -> Unit): Offset {
    val newOffset = (offset() + delta).coerceIn(minimumValue = -clampTo, maximumValue = 0f)
    // Read before updateOffset runs, so this is the old offset and the difference is the scroll
    // actually applied.
    val consumed = newOffset - offset()
    updateOffset(newOffset)
    return Offset(x = 0f, y = consumed)
}
