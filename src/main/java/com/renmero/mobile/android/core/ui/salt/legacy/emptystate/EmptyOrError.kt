@file:JvmName("EmptyOrErrorComposable")

package com.renmero.mobile.android.core.ui.salt.legacy.emptystate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The Kotlin entry of the compiled-form EmptyOrError (EmptyOrErrorKt), under its parameter names: [title] with an
 * optional icon ([rightIconRes], tinted with [iconTint], else the content colour), [subtitleString] and up to two
 * buttons. An omitted handler or tint takes the compiled form's default.
 */
@Composable
fun EmptyOrError(
    title: String,
    modifier: Modifier = Modifier,
    rightIconRes: Int? = null,
    iconTint: Color = Color.Unspecified,
    subtitleString: String? = null,
    primaryButtonText: String? = null,
    secondaryButtonText: String? = null,
    onPrimaryButtonClick: (() -> Unit)? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
    enabled: Boolean = false,
) {
    var defaults = 0
    if (iconTint == Color.Unspecified) defaults = defaults or 8
    if (onPrimaryButtonClick == null) defaults = defaults or 0x80
    if (onSecondaryButtonClick == null) defaults = defaults or 0x100
    EmptyOrErrorKt.EmptyOrError(
        title, androidx.compose.ui.r.of(modifier), rightIconRes, iconTint.value.toLong(), subtitleString,
        primaryButtonText, secondaryButtonText, onPrimaryButtonClick, onSecondaryButtonClick, enabled,
        r.of(currentComposer), 0, defaults,
    )
}
