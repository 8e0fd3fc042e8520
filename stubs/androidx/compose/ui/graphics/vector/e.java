/*
 * Compose bridge: androidx.compose.ui.graphics.vector.e is the renamed ImageVector (a final class, so
 * e holds a real one; real() unwraps). e.k (type e.b) and e.Companion (type e.Companion) stand for
 * ImageVector.Companion, as res.i.b (vectorResource) receives it.
 * Not the project's own code.
 */
package androidx.compose.ui.graphics.vector;

import androidx.compose.runtime.Bridged;

public final class e implements Bridged {
    public static final b k = new b();
    public static final Companion Companion = new Companion();

    /** The renamed ImageVector.Companion. */
    public static final class b {
        private b() {}
    }

    /** ImageVector.Companion under its own name. */
    public static final class Companion {
        private Companion() {}
    }

    private final ImageVector d;

    private e(ImageVector d) { this.d = d; }

    public static e of(ImageVector v) { return v == null ? null : new e(v); }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o instanceof e && ((e) o).d.equals(d); }
    @Override public int hashCode() { return d.hashCode(); }
}
