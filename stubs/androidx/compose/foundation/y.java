/*
 * Compose bridge: androidx.compose.foundation.y is the renamed BorderStroke (a final class, so y holds
 * the real one; real() unwraps: q, tc and the buttons unwrap it).
 * Not the project's own code.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Bridged;

public final class y implements Bridged {
    private final BorderStroke d;

    private y(BorderStroke d) { this.d = d; }

    public static y of(BorderStroke d) { return d == null ? null : new y(d); }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o instanceof y && ((y) o).d.equals(d); }
    @Override public int hashCode() { return d.hashCode(); }
}
