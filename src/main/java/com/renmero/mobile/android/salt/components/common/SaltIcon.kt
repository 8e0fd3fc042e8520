package com.renmero.mobile.android.salt.components.common

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.painter.Painter

/**
 * The icon of a Salt component, in three kinds (IconKindResolver's order): a resource tinted as an
 * icon, a drawable resource drawn as an image, or a ready Painter (SaltComponentIcon draws each).
 */
public sealed class SaltIcon {
    public data class ResourceIcon(@DrawableRes val resId: Int) : SaltIcon()

    public data class DrawableResourceIcon(@DrawableRes val resId: Int) : SaltIcon()

    public data class PainterIcon(val painter: Painter) : SaltIcon()
}
