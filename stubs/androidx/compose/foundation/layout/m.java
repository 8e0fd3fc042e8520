/*
 * Compose bridge: androidx.compose.foundation.layout.m is the renamed AspectRatioKt:
 * a = aspectRatio(ratio, matchHeightConstraintsFirst), b = its $default.
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public final class m {
    private m() {}

    /** aspectRatio */
    public static r a(Modifier modifier, float ratio, boolean matchHeightConstraintsFirst) {
        return r.of(AspectRatioKt.aspectRatio(r.real(modifier), ratio, matchHeightConstraintsFirst));
    }

    /** aspectRatio$default */
    public static r b(Modifier modifier, float ratio, boolean matchHeightConstraintsFirst, int mask, Object marker) {
        return a(modifier, ratio, (mask & 2) == 0 && matchHeightConstraintsFirst);
    }
}
