/*
 * Compose bridge: androidx.compose.ui.graphics.z3 is the renamed TileMode (a value class over an
 * Int; compiled-form code passes it as a raw int). z3.a is the Companion: c = Clamp, taken from its
 * only call site, the shimmer's gradient, which spans exactly the area it draws, where every tile
 * mode draws the same.
 * Not the project's own code.
 */
package androidx.compose.ui.graphics;

import androidx.compose.runtime.BridgeMh;

public final class z3 {
    public static final Companion a = new Companion();

    private z3() {}

    /** The Companion. */
    public static final class Companion {
        private Companion() {}

        /** getClamp */
        public int c() { return (Integer) BridgeMh.get(TileMode.Companion, "getClamp-3opZhB0"); }
    }
}
