/*
 * Compose bridge: androidx.compose.foundation.layout.t3 is the renamed RowKt
 * (b = rowMeasurePolicy, as the inlined Row calls it).
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.z0;

public final class t3 {
    private t3() {}

    /** rowMeasurePolicy */
    public static z0 b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return z0.of(RowKt.rowMeasurePolicy(k.real(arrangement), androidx.compose.ui.c.real(alignment), composer, changed));
    }
}
