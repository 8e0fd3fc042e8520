@file:JvmName("EmptyStateComposable")

package com.renmero.mobile.android.core.ui.salt.legacy.emptystate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.model.EmptyStateStyle

/**
 * The legacy empty state, under the names its callers use: [title] over an optional [icon] (a
 * drawable resource, tinted with [iconTint] unless unspecified), [description] and a button
 * ([buttonText], [onButtonClick]); [topSpacing] is the space above it. Drawn by EmptyOrErrorScreen.
 */
@Composable
fun EmptyState(
    title: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    iconTint: Color = Color.Unspecified,
    topSpacing: EmptyStateStyle = EmptyStateStyle.DEFAULT,
    description: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    EmptyOrErrorScreen(
        title = title,
        modifier = modifier,
        image = icon,
        iconTint = iconTint,
        style = topSpacing,
        description = description,
        buttonText = buttonText,
        onButtonClick = onButtonClick,
    )
}

/** [EmptyState] under the name (and with the modifier first) that its screen callers use. */
@Composable
fun EmptyStateScreen(
    modifier: Modifier = Modifier,
    title: String,
    icon: Int? = null,
    iconTint: Color = Color.Unspecified,
    description: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    EmptyState(title, modifier, icon, iconTint, description = description, buttonText = buttonText, onButtonClick = onButtonClick)
}
