package com.renmero.mobile.android.core.ui.salt.legacy.emptystate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.R

/**
 * An error state with a retry button: [icon], [title] and [message], or [fallbackErrorMessage] when the message is
 * blank. Drawn by [EmptyOrErrorScreen].
 */
@Composable
fun EmptyStateView(
    icon: Int,
    title: String,
    message: String?,
    fallbackErrorMessage: String,
    onClickRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    EmptyOrErrorScreen(
        title = title,
        modifier = modifier,
        image = icon,
        description = message?.takeUnless { it.isBlank() } ?: fallbackErrorMessage,
        buttonText = stringResource(R.string.retry),
        onButtonClick = onClickRetry,
    )
}
