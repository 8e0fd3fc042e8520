/*
 * Compose bridge: androidx.compose.ui.layout.g2 is the renamed Placeable (an abstract class; g2 holds
 * the real one: I0 = width, x0 = height). g2.a is the renamed Placeable.PlacementScope (holding the
 * real scope); static g2.a.L = placeRelative(placeable, x, y, zIndex)$default, g2.a.z =
 * place(placeable, x, y, zIndex)$default.
 * Not the project's own code.
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.Bridged

class g2 private constructor(val p: Placeable) : Bridged {
    /** getWidth */
    fun I0(): Int = p.width
    /** getHeight */
    fun x0(): Int = p.height

    override fun real(): Any = p

    class a private constructor(val s: Placeable.PlacementScope) : Bridged {
        override fun real(): Any = s

        /** coordinates: the layout coordinates of the layout being placed (null outside placement) */
        fun G(): c0? = s.coordinates?.let { c0.of(it) }

        /** placeRelative, as Kotlin callers write it inside a placement block */
        fun g2.L(x: Int, y: Int) {
            with(s) { p.placeRelative(x, y) }
        }

        companion object {
            @JvmStatic fun of(s: Placeable.PlacementScope): a = a(s)

            /** placeRelative$default */
            @JvmStatic fun L(scope: a, placeable: g2, x: Int, y: Int, zIndex: Float, mask: Int, marker: Any?) {
                with(scope.s) { placeable.p.placeRelative(x, y, if (mask and 4 != 0) 0f else zIndex) }
            }

            /** place$default */
            @JvmStatic fun z(scope: a, placeable: g2, x: Int, y: Int, zIndex: Float, mask: Int, marker: Any?) {
                with(scope.s) { placeable.p.place(x, y, if (mask and 4 != 0) 0f else zIndex) }
            }
        }
    }

    companion object {
        @JvmStatic fun of(p: Placeable): g2 = g2(p)
    }
}
