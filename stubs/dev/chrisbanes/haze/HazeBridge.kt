/*
 * Haze bridge: renamed names of the haze library as the compiled-form UI calls them
 * (ProductRestrictionBlurBoxKt), handed on to the real haze-android (pom) under its own names:
 * i3 = HazeState, d2.b = hazeSource, x1.b = the effect's input (the source state), f2 = the blur
 * mode, which the real library has no counterpart for (its effect picks the mode itself).
 * Not the project's own code.
 */
package dev.chrisbanes.haze

import androidx.compose.ui.Modifier

/** HazeState, wrapped: the real class is final. */
class i3 {
    val state = HazeState(true)
}

object d2 {
    /** Modifier.hazeSource(state, zIndex, key) with its defaults mask. */
    @JvmStatic
    fun b(modifier: Modifier, state: i3, zIndex: Float, key: Any?, defaults: Int, marker: Any?): Modifier =
        modifier.hazeSource(state.state, if (defaults and 2 != 0) 0f else zIndex, if (defaults and 4 != 0) null else key)
}

interface x1 {
    /** The input that reads the given source state. */
    class b(val state: i3, a: Any?, c: Any?, defaults: Int, marker: Any?) : x1
}

class f2 private constructor() {
    class a {
        companion object {
            /** The default blur mode. */
            @JvmStatic
            fun b(): f2 = DEFAULT
        }
    }

    private companion object {
        val DEFAULT = f2()
    }
}
