/*
 * Compose bridge: androidx.compose.material.o0 is the renamed material Colors (a final class): o0 holds
 * the real one; the compiled constructor is (primary, primaryVariant, secondary, secondaryVariant,
 * background, surface, error, onPrimary, onSecondary, onBackground, onSurface, onError as raw Color longs,
 * isLight, marker).
 * Not the project's own code.
 */
package androidx.compose.material

import androidx.compose.runtime.Bridged
import androidx.compose.ui.graphics.Color

class o0(
    primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long, surface: Long,
    error: Long, onPrimary: Long, onSecondary: Long, onBackground: Long, onSurface: Long, onError: Long,
    isLight: Boolean, @Suppress("UNUSED_PARAMETER") marker: Any?,
) : Bridged {
    private val d = Colors(
        Color(primary.toULong()), Color(primaryVariant.toULong()), Color(secondary.toULong()),
        Color(secondaryVariant.toULong()), Color(background.toULong()), Color(surface.toULong()), Color(error.toULong()),
        Color(onPrimary.toULong()), Color(onSecondary.toULong()), Color(onBackground.toULong()),
        Color(onSurface.toULong()), Color(onError.toULong()), isLight,
    )
    override fun real(): Any = d
    override fun equals(other: Any?) = other is o0 && other.d == d
    override fun hashCode() = d.hashCode()
}
