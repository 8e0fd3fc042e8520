/*
 * Compose bridge: androidx.compose.ui.platform.s5 is the renamed InspectionModeKt: b = LocalInspectionMode
 * (the real local; r.p consumes it).
 * Not the project's own code.
 */
package androidx.compose.ui.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class s5 {
    private s5() {}

    /** LocalInspectionMode */
    public static ProvidableCompositionLocal<Boolean> b() { return InspectionModeKt.getLocalInspectionMode(); }
}
