/*
 * Compose bridge: androidx.compose.animation.y is the renamed ExitTransition (a sealed class): y holds
 * the real one. y.a.a() = Companion.None, c = plus. real() gives the real transition.
 * Not the project's own code.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Bridged;

public final class y implements Bridged {
    private final ExitTransition d;

    private y(ExitTransition d) { this.d = d; }

    public static y of(ExitTransition t) { return t == null ? null : new y(t); }

    @Override public Object real() { return d; }

    /** plus */
    public y c(y other) { return of(d.plus(other.d)); }

    @Override public boolean equals(Object o) { return o instanceof y && ((y) o).d.equals(d); }
    @Override public int hashCode() { return d.hashCode(); }
    @Override public String toString() { return d.toString(); }

    /** The Companion. */
    public static final class a {
        private a() {}
        /** getNone */
        public static y a() { return of(ExitTransition.Companion.getNone()); }
    }
}
