package com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryContent
import com.renmero.mobile.android.lib.summarywidget.widget.compose.TotalsWithSummaryButton
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun OrderSummary(
    summary: SummaryWidgetContent,
    onChange: (Boolean) -> Unit,
    scrollToExpanded: () -> Unit = {},
    onTotalsClick: () -> Unit,
    expanded: Boolean = true,
) {
    // Passed by position, and SummaryComponent takes onTotalsClick before onChange, the reverse of
    // this function's order.
    SummaryComponent(summary = summary, onTotalsClick, onChange, scrollToExpanded = scrollToExpanded, expanded = expanded)
}

@Composable
private fun SummaryComponent(
    summary: SummaryWidgetContent,
    onTotalsClick: () -> Unit,
    onChange: (Boolean) -> Unit,
    scrollToExpanded: () -> Unit = {},
    expanded: Boolean,
) {
    // The panel always starts hidden and is opened only by the summary button; `expanded` does not
    // set it and only reaches SummaryContent as proposalExpanded.
    val isExpandedState = remember { MutableTransitionState(false) }
    // Scroll only once the expand transition has settled
    LaunchedEffect(isExpandedState.currentState) {
        // The key also changes when a hide finishes, so this check keeps scrolling to the
        // settled-open case.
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
                SummaryContent(
                    title = stringResource(ResourceIds.summaryTitle),
                    expandable = summary.content,
                    savingsInfoUrl = summary.savingsInfoUrl,
                    proposalExpanded = expanded,
                    onChange = onChange,
                    onHide = { isExpandedState.targetState = false },
                )
            }
            // isExpanded reads currentState, so the button shows the open state only after the
            // transition settles.
            TotalsWithSummaryButton(
                totalPrice = summary.totalPrice,
                buttonLabel = stringResource(ResourceIds.summaryButtonLabel),
                isExpanded = isExpandedState.currentState,
                isLoading = false,
                style = ButtonStyle.Secondary,
                onButtonClick = { isExpandedState.targetState = true },
                onTotalsClick = onTotalsClick,
            )
        }
    }
}
