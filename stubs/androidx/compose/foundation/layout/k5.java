/*
 * Compose bridge: androidx.compose.foundation.layout.k5 is the renamed WindowInsets_androidKt (getters of
 * WindowInsets.Companion, with composer and changed): b = displayCutout, f = statusBars (alphabetical
 * among the kept getters; the toolbars take statusBars.union(displayCutout)).
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

public final class k5 {
    private k5() {}

    /** getDisplayCutout */
    public static r4 b(r4.a companion, Composer composer, int changed) {
        return r4.of(WindowInsets_androidKt.getDisplayCutout(WindowInsets.Companion, composer, changed));
    }

    /** getStatusBars */
    public static r4 f(r4.a companion, Composer composer, int changed) {
        return r4.of(WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, changed));
    }
}
