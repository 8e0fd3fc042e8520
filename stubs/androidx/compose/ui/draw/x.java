/*
 * Compose bridge: androidx.compose.ui.draw.x is the renamed RotateKt: a = rotate(degrees).
 * Not the project's own code.
 */
package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public final class x {
    private x() {}

    /** rotate */
    public static r a(Modifier modifier, float degrees) { return r.of(RotateKt.rotate(r.real(modifier), degrees)); }
}
