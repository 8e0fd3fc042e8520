package com.renmero.mobile.android.salt.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Shadow elevations. The defaults rise by 2 dp per level, from 12 dp to 16 dp.
 */
@Stable
public data class SaltElevation private constructor(
    val shadow1: Dp,
    val shadow2: Dp,
    val shadow3: Dp
) {
    /**
     * The JVM shape of the defaults constructor, as Java callers (OspThemeKt) call it: each set bit of
     * mask (bit 0 = shadow1 ...) takes that value's default.
     */
    public constructor(shadow1: Float, shadow2: Float, shadow3: Float, mask: Int, marker: DefaultConstructorMarker?) : this(
        if (mask and 1 != 0) 12.dp else Dp(shadow1),
        if (mask and 2 != 0) 14.dp else Dp(shadow2),
        if (mask and 4 != 0) 16.dp else Dp(shadow3)
    )

    public companion object {
        /** The Kotlin form, with the defaults. */
        public operator fun invoke(shadow1: Dp = 12.dp, shadow2: Dp = 14.dp, shadow3: Dp = 16.dp): SaltElevation =
            SaltElevation(shadow1.value, shadow2.value, shadow3.value, 0, null)
    }
}

/**
 * The level-1 shadow of the theme, in [color] (the theme's shadow colour by default). Returns the bridge's Modifier type, which the compiled-form
 * Java callers hold.
 */
@Composable
@JvmName("elevationShadow1")
fun Modifier.elevationShadow1(color: Color = SaltTheme.colors.shadow): androidx.compose.ui.r =
    androidx.compose.ui.r.of(shadow(SaltTheme.elevation.shadow1, ambientColor = color, spotColor = color))

/** The level-3 shadow of the theme; a null [color] keeps the default shadow colour. */
@Composable
@JvmName("elevationShadow3")
fun Modifier.elevationShadow3(color: Color? = null): androidx.compose.ui.r =
    androidx.compose.ui.r.of(
        if (color == null) {
            shadow(SaltTheme.elevation.shadow3)
        } else {
            shadow(SaltTheme.elevation.shadow3, ambientColor = color, spotColor = color)
        },
    )
