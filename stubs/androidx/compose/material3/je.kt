/*
 * Compose bridge: androidx.compose.material3.je is the renamed TopAppBarColors (a final class): je holds
 * the real one; the compiled constructor is (containerColor, scrolledContainerColor,
 * navigationIconContentColor, titleContentColor, actionIconContentColor as raw Color longs, marker).
 * Not the project's own code.
 */
package androidx.compose.material3

import androidx.compose.runtime.Bridged
import androidx.compose.ui.graphics.Color

class je(
    containerColor: Long, scrolledContainerColor: Long, navigationIconContentColor: Long, titleContentColor: Long,
    actionIconContentColor: Long, @Suppress("UNUSED_PARAMETER") marker: Any?,
) : Bridged {
    @Suppress("DEPRECATION")
    private val d = TopAppBarColors(
        Color(containerColor.toULong()), Color(scrolledContainerColor.toULong()),
        Color(navigationIconContentColor.toULong()), Color(titleContentColor.toULong()),
        Color(actionIconContentColor.toULong()),
    )
    override fun real(): Any = d
    override fun equals(other: Any?) = other is je && other.d == d
    override fun hashCode() = d.hashCode()
}
