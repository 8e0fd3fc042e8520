/*
 * Compose bridge: androidx.compose.foundation.lazy.q is the renamed LazyListItemInfo (an interface, so
 * q holds the real one; y0.A().k() hands out the visible items as q).
 * Not the project's own code.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Bridged;

public final class q implements Bridged {
    private final LazyListItemInfo d;

    private q(LazyListItemInfo d) { this.d = d; }

    public static q of(LazyListItemInfo d) { return d == null ? null : new q(d); }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o == this || (o instanceof q && ((q) o).d == d); }
    @Override public int hashCode() { return d.hashCode(); }
    @Override public String toString() { return d.toString(); }
}
