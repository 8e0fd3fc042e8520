/*
 * Compose bridge: androidx.compose.foundation.layout.d4 is the renamed SpacerKt (a = Spacer).
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class d4 {
    private d4() {}

    /** Spacer(modifier) */
    public static void a(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(androidx.compose.ui.r.real(modifier), composer, changed);
    }
}
