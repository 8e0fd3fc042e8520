package com.renmero.mobile.android.lib.summarywidget.widget.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The summary widget with its default title: the totals bar whose button shows [buttonText] and
 * confirms the order. [SummaryView] has no loading state for its button, so [isButtonLoading] is
 * not drawn.
 */
@Composable
fun SummaryViewWithDefaults(
    model: SummaryWidgetContent,
    buttonText: String,
    buttonStyle: ButtonStyle2,
    isButtonLoading: Boolean,
    onConfirmOrder: () -> Unit,
    modifier: Modifier = Modifier.padding(SaltTheme.spacing.m),
) {
    SummaryView(
        originalContent = model,
        modifier = modifier,
        subtitle = buttonText,
        style = buttonStyle,
        onClick = onConfirmOrder,
    )
}
