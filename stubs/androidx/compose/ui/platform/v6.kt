/*
 * Compose bridge: androidx.compose.ui.platform.v6 is the renamed TestTagKt (a = testTag).
 * Not the project's own code.
 */
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier
import androidx.compose.ui.r

object v6 {
    /** testTag */
    @JvmStatic fun a(modifier: Modifier, tag: String): r = r.of(r.real(modifier).testTag(tag))
}
