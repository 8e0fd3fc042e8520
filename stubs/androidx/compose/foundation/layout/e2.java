/*
 * Compose bridge: androidx.compose.foundation.layout.e2 is the renamed IntrinsicKt:
 * a = height(IntrinsicSize), b = width(IntrinsicSize).
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public final class e2 {
    private e2() {}

    /** height(intrinsicSize) */
    public static r a(Modifier modifier, g2 size) {
        return r.of(IntrinsicKt.height(r.real(modifier), (IntrinsicSize) size.real()));
    }

    /** width(intrinsicSize) */
    public static r b(Modifier modifier, g2 size) {
        return r.of(IntrinsicKt.width(r.real(modifier), (IntrinsicSize) size.real()));
    }
}
