/*
 * Compose bridge: androidx.compose.ui.graphics.w1 is the renamed ColorFilter (its constructor is
 * internal): w1 holds the real one; real() gives it back to real Compose (f0.unwrap).
 * Not the project's own code.
 */
package androidx.compose.ui.graphics;

import androidx.compose.runtime.Bridged;

public final class w1 implements Bridged {
    private final ColorFilter d;

    private w1(ColorFilter d) { this.d = d; }

    public static w1 of(ColorFilter filter) { return filter == null ? null : new w1(filter); }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o instanceof w1 && ((w1) o).d.equals(d); }
    @Override public int hashCode() { return d.hashCode(); }
}
