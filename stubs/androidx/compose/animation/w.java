/*
 * Compose bridge: androidx.compose.animation.w is the renamed EnterTransition (a sealed class): w holds
 * the real one. w.a.a() = Companion.None, c = plus. real() gives the real transition.
 * Not the project's own code.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Bridged;

public final class w implements Bridged {
    private final EnterTransition d;

    private w(EnterTransition d) { this.d = d; }

    public static w of(EnterTransition t) { return t == null ? null : new w(t); }

    @Override public Object real() { return d; }

    /** plus */
    public w c(w other) { return of(d.plus(other.d)); }

    @Override public boolean equals(Object o) { return o instanceof w && ((w) o).d.equals(d); }
    @Override public int hashCode() { return d.hashCode(); }
    @Override public String toString() { return d.toString(); }

    /** The Companion. */
    public static final class a {
        private a() {}
        /** getNone */
        public static w a() { return of(EnterTransition.Companion.getNone()); }
    }
}
