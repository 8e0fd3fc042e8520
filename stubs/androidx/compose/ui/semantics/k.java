/*
 * Compose bridge: androidx.compose.ui.semantics.k is the renamed LiveRegionMode (a value class over
 * an int; compiled-form code holds the raw int). k.b is the Companion: b = Polite
 * (a would be Assertive; only b is called).
 * Not the project's own code.
 */
package androidx.compose.ui.semantics;

import androidx.compose.runtime.BridgeMh;

public final class k {
    public static final b b = new b();

    private k() {}

    public static final class b {
        private b() {}
        public int b() { return (Integer) BridgeMh.getMangled(LiveRegionMode.Companion, "getPolite"); }
    }
}
