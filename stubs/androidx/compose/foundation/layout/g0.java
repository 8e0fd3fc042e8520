/*
 * Compose bridge: androidx.compose.foundation.layout.g0 is the renamed ColumnKt
 * (a = columnMeasurePolicy, as the inlined Column calls it).
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.z0;

public final class g0 {
    private g0() {}

    /** columnMeasurePolicy */
    public static z0 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return z0.of(ColumnKt.columnMeasurePolicy(k.real(arrangement), androidx.compose.ui.c.real(alignment), composer, changed));
    }
}
