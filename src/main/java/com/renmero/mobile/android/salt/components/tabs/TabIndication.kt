/*
 * Draws tab touch feedback as a coloured bar near the bottom of a tab. TabIndication is the
 * factory Compose uses to create one TabIndicationNode per interaction source. Each node collects
 * interactions into a single pressed flag and draws the bar over its content while the flag is
 * set.
 */
package com.renmero.mobile.android.salt.components.tabs

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Custom indication for tab touch feedback.
 *
 * Instead of changing the alpha of the whole tab, this indication draws a bar of [color] near the
 * bottom of the tab while an interaction is active.
 */
internal class TabIndication(
    private val color: Color,
    private val startInset: Dp,
    private val endInset: Dp,
) : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode =
        TabIndicationNode(interactionSource)

    /**
     * Every instance returns the same hash code, which is consistent with the identity equality
     * below.
     */
    override fun hashCode(): Int = -1

    companion object {
        /** For Java callers, which see Color as its long value and Dp as its float. */
        @JvmStatic
        fun create(color: Long, startInset: Float, endInset: Float): TabIndication =
            TabIndication(Color(color.toULong()), Dp(startInset), Dp(endInset))
    }

    /**
     * Equality is identity, so two instances with the same colour and insets count as different
     * indications.
     */
    override fun equals(other: Any?): Boolean = other === this

    private inner class TabIndicationNode(
        private val interactionSource: InteractionSource,
    ) : DrawModifierNode,
        Modifier.Node() {
        private var pressed by mutableStateOf(false)

        override fun onAttach() {
            // Collection runs in the node's coroutine scope, which Compose cancels when the node
            // is detached. Press, focus and drag start all set the same flag, and their ends clear
            // it, so the latest event decides; other interaction types are ignored.
            coroutineScope.launch {
                interactionSource.interactions.collectLatest { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> {
                            pressed = true
                        }

                        is PressInteraction.Cancel -> {
                            pressed = false
                        }

                        is PressInteraction.Release -> {
                            pressed = false
                        }

                        is FocusInteraction.Focus -> {
                            pressed = true
                        }

                        is FocusInteraction.Unfocus -> {
                            pressed = false
                        }

                        is DragInteraction.Start -> {
                            pressed = true
                        }

                        is DragInteraction.Stop -> {
                            pressed = false
                        }
                    }
                }
            }
        }

        override fun ContentDrawScope.draw() {
            drawContent()
            if (pressed) {
                // The bar spans the full width and is startInset tall. Its top sits startInset
                // plus endInset above the bottom, which leaves endInset clear below it. With a 48
                // dp tab, startInset 3 dp and endInset 2 dp, the bar covers 43 to 46 dp.
                drawRect(
                    color = color,
                    topLeft = Offset(x = 0f, y = size.height - startInset.toPx() - endInset.toPx()),
                    size = size.copy(height = startInset.toPx()),
                )
            }
        }
    }
}
