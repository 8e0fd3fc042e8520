/*
 * Compose bridge: androidx.compose.ui.graphics.w3 is the renamed SolidColor (a final Brush): w3 holds the
 * real one; the compiled constructor is (raw Color long, marker). real() gives the real brush.
 * Not the project's own code.
 */
package androidx.compose.ui.graphics

import androidx.compose.runtime.Bridged

class w3(color: Long, @Suppress("UNUSED_PARAMETER") marker: Any?) : Bridged {
    private val d = SolidColor(Color(color.toULong()))
    override fun real(): Any = d
    override fun equals(other: Any?) = other is w3 && other.d == d
    override fun hashCode() = d.hashCode()
}
