/*
 * Compose bridge: androidx.compose.ui.unit.p is the renamed IntRect (a final class, so p holds the
 * real one; of wraps, real() unwraps).
 * Not the project's own code.
 */
package androidx.compose.ui.unit;

import androidx.compose.runtime.Bridged;

public final class p implements Bridged {
    private final IntRect d;

    private p(IntRect d) { this.d = d; }

    public static p of(IntRect d) { return d == null ? null : new p(d); }

    @Override public Object real() { return d; }
}
