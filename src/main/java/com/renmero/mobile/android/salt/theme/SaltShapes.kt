package com.renmero.mobile.android.salt.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.DefaultConstructorMarker

public data class SaltShapes private constructor(
    val cornerRadius: Dp,
    val spacing: SaltSpacing
) {

    /** The JVM shape of the Dp constructor (a raw Dp, then a marker passed as null), as Java callers call it. */
    public constructor(cornerRadius: Float, spacing: SaltSpacing, marker: DefaultConstructorMarker?) : this(Dp(cornerRadius), spacing)

    public companion object {
        /** The Kotlin form. */
        public operator fun invoke(cornerRadius: Dp, spacing: SaltSpacing): SaltShapes = SaltShapes(cornerRadius.value, spacing, null)
    }

    /**
     * These shapes are computed once in the constructor. copy() builds a new instance, so they
     * follow new values.
     */
    public val cornerShape: CornerBasedShape = RoundedCornerShape(cornerRadius)

    /**
     * The radius grows by one spacing unit. For example, an 8 dp radius with a 4 dp unit gives 12
     * dp.
     */
    public val spacingShape: CornerBasedShape = RoundedCornerShape(spacing.spacingUnit + cornerRadius)

    // The names under which the screens read the shape: one rounded shape for all, as in the Material mappings below.
    public val small: CornerBasedShape get() = cornerShape
    public val medium: CornerBasedShape get() = cornerShape
    public val roundedS: CornerBasedShape get() = cornerShape
    public val card: CornerBasedShape get() = cornerShape
    public val cardShape: CornerBasedShape get() = cornerShape
    public val dialogShape: CornerBasedShape get() = cornerShape
    public val skeletonShape: CornerBasedShape get() = cornerShape

    // Names that single screens read: the same corner shape.
    public val bannerShape: CornerBasedShape get() = cornerShape
    public val blurShape: CornerBasedShape get() = cornerShape
    public val button: CornerBasedShape get() = cornerShape
    public val buttonShape: CornerBasedShape get() = cornerShape
    public val container: CornerBasedShape get() = cornerShape
    public val containerShape: CornerBasedShape get() = cornerShape
    public val counter: CornerBasedShape get() = cornerShape
    public val default: CornerBasedShape get() = cornerShape
    public val defaultShape: CornerBasedShape get() = cornerShape
    public val dialog: CornerBasedShape get() = cornerShape
    public val image: CornerBasedShape get() = cornerShape
    public val imageShape: CornerBasedShape get() = cornerShape
    public val input: CornerBasedShape get() = cornerShape
    public val large: CornerBasedShape get() = cornerShape
    public val rounded: CornerBasedShape get() = cornerShape
    public val rowShape: CornerBasedShape get() = cornerShape
    public val searchBar: CornerBasedShape get() = cornerShape
    public val searchButtonShape: CornerBasedShape get() = cornerShape
    public val sheetCorner: CornerBasedShape get() = cornerShape
    public val textInput: CornerBasedShape get() = cornerShape
    public val tile: CornerBasedShape get() = cornerShape
    public val strigiScaled: CornerBasedShape get() = cornerShape
    public val badge: RoundedCornerShape get() = RoundedCornerShape(cornerRadius)

    /** The fully rounded (pill) shape of segmented buttons and selectable boxes, as Java reads it (the bridge's f). */
    public val circle6: androidx.compose.foundation.shape.f
        get() = androidx.compose.foundation.shape.f.of(RoundedCornerShape(percent = 50))

    /**
     * The bottom corners stay square.
     */
    internal val topCornersShape: CornerBasedShape = RoundedCornerShape(
        topStart = cornerRadius,
        topEnd = cornerRadius
    )

    public fun toMaterialShapes(): androidx.compose.material.Shapes {
        // Material components should have the same rounded corners
        return androidx.compose.material.Shapes(
            small = cornerShape,
            medium = cornerShape,
            large = cornerShape
        )
    }

    /**
     * All five Material 3 size slots share one shape, matching the Material 2 mapping above.
     */
    public fun toMaterial3Shapes(): androidx.compose.material3.Shapes {
        return androidx.compose.material3.Shapes(
            extraSmall = cornerShape,
            small = cornerShape,
            medium = cornerShape,
            large = cornerShape,
            extraLarge = cornerShape
        )
    }
}
