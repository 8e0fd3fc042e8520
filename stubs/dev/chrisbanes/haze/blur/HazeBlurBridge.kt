/*
 * Haze bridge: renamed names of the haze blur API as the compiled-form UI calls them
 * (ProductRestrictionBlurBoxKt), handed on to the real haze-android (pom): e0.b = hazeEffect,
 * i0.b = the blur style built from a block, k0 = the style scope (c background colour,
 * g blur radius, h tints, b fallback tint), m0 = HazeTint (m0.a.b = HazeTint(color)).
 * Not the project's own code.
 */
package dev.chrisbanes.haze.blur

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import dev.chrisbanes.haze.HazeEffectScope
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.f2
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.x1

object e0 {
    /** Modifier.hazeEffect(input, style, mode): the style's block runs in the effect's scope. */
    @JvmStatic
    fun b(modifier: Modifier, input: x1.b, style: i0, mode: f2, enabled: Boolean, defaults: Int, marker: Any?): Modifier =
        modifier.hazeEffect(input.state.state) { style.block(k0(this)) }
}

class i0 private constructor(val block: (k0) -> Unit) {
    companion object {
        @JvmStatic
        fun b(block: Function1<k0, Unit>): i0 = i0(block)
    }
}

class k0(private val scope: HazeEffectScope) {
    fun c(color: Long) { scope.backgroundColor = Color(color.toULong()) }
    fun g(radius: Float) { scope.blurRadius = Dp(radius) }
    fun h(tints: List<HazeTint>) { scope.tints = tints }
    fun b(tint: HazeTint) { scope.fallbackTint = tint }
}

class m0 private constructor() {
    class a {
        companion object {
            /** HazeTint(color) with its default blend mode. */
            @JvmStatic
            fun b(companion: a, color: Long, blendMode: Int, defaults: Int, marker: Any?): HazeTint = HazeTint(Color(color.toULong()))
        }
    }

    companion object {
        @JvmField
        val a_5 = a()
    }
}
