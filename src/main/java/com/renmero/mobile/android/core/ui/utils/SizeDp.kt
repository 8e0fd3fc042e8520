package com.renmero.mobile.android.core.ui.utils

import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.DefaultConstructorMarker

public data class SizeDp private constructor(
    @get:JvmName("getWidth") val width: Dp,
    @get:JvmName("getHeight") val height: Dp
) {
    /** The JVM shape of the (width, height) constructor (raw Dp values, then a marker passed as null), as Java calls it. */
    public constructor(width: Float, height: Float, marker: DefaultConstructorMarker?) : this(Dp(width), Dp(height))

    /** The JVM shape of the square constructor, as Java calls it. */
    public constructor(size: Float, marker: DefaultConstructorMarker?) : this(Dp(size), Dp(size))

    public companion object {
        /** The Kotlin forms. */
        public operator fun invoke(width: Dp, height: Dp): SizeDp = SizeDp(width.value, height.value, null)

        /**
         * Square size, so SizeDp(24.dp) equals SizeDp(24.dp, 24.dp).
         */
        public operator fun invoke(size: Dp): SizeDp = SizeDp(size.value, null)

        /** The `changed` bits compiled-form callers pass with a SizeDp (as `$stable`: stable, 0). */
        public const val zero: Int = 0
    }
}
