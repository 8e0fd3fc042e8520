package com.renmero.mobile.android.salt.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

public data class SaltShapes(
    val cornerRadius: Dp,
    val spacing: SaltSpacing
) {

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
