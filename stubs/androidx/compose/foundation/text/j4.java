/*
 * Compose bridge: androidx.compose.foundation.text.j4 is the renamed KeyboardActions (a final class, so j4
 * holds the real one; real() unwraps). j4.g is the Companion (type j4.a): a = Default.
 * Not the project's own code.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Bridged;

public final class j4 implements Bridged {
    public static final a g = new a();

    private final KeyboardActions d;

    private j4(KeyboardActions d) { this.d = d; }

    public static j4 of(KeyboardActions d) { return d == null ? null : new j4(d); }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o instanceof j4 && ((j4) o).d.equals(d); }
    @Override public int hashCode() { return d.hashCode(); }

    public static final class a {
        private a() {}
        /** Default */
        public j4 a() { return of(KeyboardActions.Companion.getDefault()); }
    }
}
