/*
 * Shows an order summary on a box in the theme's primary colour, with a collapsible panel of
 * summary content above a totals row with a button. One remembered transition state, which starts
 * hidden, drives both parts. The button sets its target to shown and the panel's header action
 * sets it to hidden. Once the panel has finished appearing, the caller's scroll callback runs.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.lib.summarywidget.widget.compose.OrderTotalsWithSummaryButtonKt
import com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryContentKt
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun OrderSummaryBox(
    summary: SummaryWidgetContent,
    onChange: (String) -> Unit,
    scrollToExpanded: () -> Unit = {},
    onTotalsClick: () -> Unit,
    expanded: Boolean = true,
) {
    // onTotalsClick and onChange are passed by position, in the callee's order. Their function
    // types differ, so swapping them would not compile.
    SummaryComponent(summary = summary, onTotalsClick, onChange, scrollToExpanded = scrollToExpanded, expanded = expanded)
}

@Composable
private fun SummaryComponent(
    summary: SummaryWidgetContent,
    onTotalsClick: () -> Unit,
    onChange: (String) -> Unit,
    scrollToExpanded: () -> Unit = {},
    expanded: Boolean,
) {
    // Starts false, so the panel is hidden on first composition, and remember keeps the state
    // across recompositions.
    val isExpandedState = remember { MutableTransitionState(false) }
    // Scroll only once the expand transition has settled
    LaunchedEffect(isExpandedState.currentState) {
        // The effect restarts on every settled change, including the initial false and each
        // collapse, so this check limits scrolling to the shown state.
        if (isExpandedState.currentState) {
            scrollToExpanded()
        }
    }
    Box(
        modifier = Modifier
            .background(color = SaltTheme.colors.primary),
    ) {
        Column {
            AnimatedVisibility(visibleState = isExpandedState) {
                // Compiled form: the savings URL fills the savings text slot (a click hands it to
                // onChange), onHide the header action; modifier, scrollable, header spacer and line
                // clicks at their defaults. It has no slot for proposalExpanded.
                SummaryContentKt.summaryContent(
                    null, stringResource(ResourceIds.summaryTitle), summary.content, summary.savingsInfoUrl,
                    false, false, onChange, null, { isExpandedState.targetState = false },
                    androidx.compose.runtime.r.of(currentComposer), 0, 0xB1,
                )
            }
            // The row is given the settled state rather than the target, so while the animation
            // runs it still sees the previous state.
            OrderTotalsWithSummaryButtonKt.orderTotalsWithSummaryButton(
                null, null, summary.totalPrice, isExpandedState.currentState, false, false, null, null,
                ButtonStyle.Secondary, stringResource(ResourceIds.summaryButtonLabel), null,
                onTotalsClick, { isExpandedState.targetState = true }, null,
                androidx.compose.runtime.r.of(currentComposer), 0, 0, 1 or 2 or 32 or 64 or 128 or 1024 or 8192,
            )
        }
    }
}
