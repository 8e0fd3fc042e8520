/*
 * Compose bridge: androidx.compose.material3.windowsizeclass.d is the renamed WindowWidthSizeClass (a
 * value class over an int; the compiled-form code holds it raw). k = equals-impl0 (two raw classes);
 * d.b is the Companion (d = Compact).
 * Not the project's own code.
 */
package androidx.compose.material3.windowsizeclass;

import androidx.compose.runtime.BridgeMh;

public final class d {
    public static final b b = new b();

    public static final class b {
        private b() {}
        /** getCompact */
        public int d() { return (Integer) BridgeMh.get(WindowWidthSizeClass.Companion, "getCompact-Y0FxcvE"); }
    }

    private d() {}

    /** equals-impl0 */
    public static boolean k(int a, int b) {
        return a == b;
    }
}
