@file:JvmName("SaltButtonComposable")

package com.renmero.mobile.android.salt.components.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.painter.Painter
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonType

/**
 * The Kotlin entry of SaltButtonKt.SaltButton (compiled form), for Kotlin callers that import
 * SaltButton as a top-level function. Omitted arguments take SaltButtonKt's defaults.
 */
@Composable
fun SaltButton(
    style: ButtonStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    contentDescription: String? = null,
    size: ButtonSize = ButtonSize.M,
    iconSize: ButtonIconSize = ButtonIconSize.M,
    isLoading: Boolean = false,
    isDisabled: Boolean = false,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
) {
    SaltButtonKt.SaltButton(
        style, onClick, modifier, text, contentDescription, size, iconSize, isLoading, isDisabled,
        leadingIcon, trailingIcon, currentComposer, 0, 0, 0,
    )
}

/** The Kotlin entry of SaltButtonSkeletonKt.SaltButtonSkeletonContent (compiled form): a button-sized loading block (size M, 110 dp wide unless [square]). */
@Composable
fun SaltButtonSkeletonContent(modifier: Modifier = Modifier, buttonSize: ButtonSize = ButtonSize.M, square: Boolean = false) {
    SaltButtonSkeletonKt.SaltButtonSkeletonContent(modifier, buttonSize, square, currentComposer, 0, 0)
}

/** An icon-only SaltButton: [icon] drawn in [tint], or in the style's content colour when [tint] is unspecified. */
@Composable
fun SaltButton(
    style: ButtonStyle,
    onClick: () -> Unit,
    icon: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    size: ButtonSize = ButtonSize.M,
    tint: Color = Color.Unspecified,
) {
    val painter = if (tint.isSpecified) remember(icon, tint) { TintedPainter(icon, tint) } else icon
    SaltButton(
        style = style, onClick = onClick, modifier = modifier, contentDescription = contentDescription,
        size = size, leadingIcon = painter,
    )
}

/** Draws [painter] in [tint], whatever colour filter the icon that draws it passes. */
internal class TintedPainter(private val painter: Painter, private val tint: Color) : Painter() {
    override val intrinsicSize: Size get() = painter.intrinsicSize

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean = true

    override fun DrawScope.onDraw() {
        with(painter) { draw(size, colorFilter = ColorFilter.tint(tint)) }
    }
}

/** A SaltButton that shows [value] as its text. */
@Composable
fun SaltTextButton(
    style: ButtonStyle,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.M,
) {
    SaltButton(style = style, onClick = onClick, modifier = modifier, text = value, size = size)
}

/** SaltButton under the name Button, as some screens call it. */
@Composable
fun Button(
    style: ButtonStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    contentDescription: String? = null,
    size: ButtonSize = ButtonSize.M,
    isLoading: Boolean = false,
    isDisabled: Boolean = false,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
) {
    SaltButton(
        style = style, onClick = onClick, modifier = modifier, text = text,
        contentDescription = contentDescription, size = size, isLoading = isLoading,
        isDisabled = isDisabled, leadingIcon = leadingIcon, trailingIcon = trailingIcon,
    )
}

/** A SaltButton of a legacy [type] (its style), as the older screens call it. */
@Composable
fun SaltButton(
    text: String,
    type: SaltButtonType,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    contentDescription: String? = null,
    isLoading: Boolean = false,
    isDisabled: Boolean = false,
) {
    SaltButton(
        style = type.style, onClick = onClick, modifier = modifier, text = text,
        contentDescription = contentDescription, isLoading = isLoading, isDisabled = isDisabled,
    )
}
