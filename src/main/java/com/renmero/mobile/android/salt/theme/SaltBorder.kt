package com.renmero.mobile.android.salt.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Stroke widths; by default border2 is twice border1, and either can be overridden.
 */
public data class SaltBorder private constructor(
    val border1: Dp,
    val border2: Dp
) {
    /**
     * The JVM shape of the defaults constructor, as Java callers (OspThemeKt) call it: each set bit of
     * mask (bit 0 = border1, bit 1 = border2) takes that value's default.
     */
    public constructor(border1: Float, border2: Float, mask: Int, marker: DefaultConstructorMarker?) : this(
        if (mask and 1 != 0) 1.dp else Dp(border1),
        if (mask and 2 != 0) 2.dp else Dp(border2)
    )

    public companion object {
        /** The Kotlin form, with the defaults. */
        public operator fun invoke(border1: Dp = 1.dp, border2: Dp = 2.dp): SaltBorder =
            SaltBorder(border1.value, border2.value, 0, null)
    }
}
