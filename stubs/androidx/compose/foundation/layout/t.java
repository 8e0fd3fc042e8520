/*
 * Compose bridge: androidx.compose.foundation.layout.t is the renamed BoxKt.
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.z0;

public final class t {
    private t() {}

    /** maybeCachedBoxMeasurePolicy (the inlined Box's measure policy) */
    public static z0 h(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return z0.of(BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.c.real(alignment), propagateMinConstraints));
    }

    /** Box(modifier) without content */
    public static void b(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(androidx.compose.ui.r.real(modifier), composer, changed);
    }
}
