@file:JvmName("EmptyOrErrorScreenComposable")

package com.renmero.mobile.android.core.ui.salt.legacy.emptystate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.model.EmptyStateStyle

/**
 * The Kotlin entries of EmptyOrErrorScreenKt (compiled form), under the names most Kotlin callers use:
 * title is the primary text, image the icon, buttonText/onButtonClick the primary action. An unspecified
 * iconTint takes the compiled form's default (the content colour); an action left out takes its default, a no-op.
 */
@Composable
fun EmptyOrErrorScreen(
    title: String,
    modifier: Modifier = Modifier,
    image: Int? = null,
    iconTint: Color = Color.Unspecified,
    style: EmptyStateStyle = EmptyStateStyle.DEFAULT,
    description: String? = null,
    buttonText: String? = null,
    secondaryActionText: String? = null,
    onButtonClick: (() -> Unit)? = null,
    secondaryAction: (() -> Unit)? = null,
) {
    EmptyOrErrorScreenKt.EmptyOrErrorScreen(
        androidx.compose.ui.r.of(modifier), title, image, iconTint.value.toLong(), style, description, buttonText,
        secondaryActionText, onButtonClick, secondaryAction, r.of(currentComposer), 0,
        (if (iconTint == Color.Unspecified) 8 else 0) or (if (onButtonClick == null) 0x100 else 0) or
            (if (secondaryAction == null) 0x200 else 0),
    )
}

/** The generic error screen: the generic error title, icon and retry label around [message]. */
@Composable
fun GenericErrorScreen(
    modifier: Modifier = Modifier,
    message: String? = null,
    onRetry: (() -> Unit)? = null,
) {
    EmptyOrErrorScreenKt.GenericErrorScreen(
        androidx.compose.ui.r.of(modifier), message, onRetry, r.of(currentComposer), 0,
        (if (message == null) 2 else 0) or (if (onRetry == null) 4 else 0),
    )
}

/** [GenericErrorScreen] under the name some screens use. */
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    message: String? = null,
    onRetry: (() -> Unit)? = null,
) {
    GenericErrorScreen(modifier = modifier, message = message, onRetry = onRetry)
}
