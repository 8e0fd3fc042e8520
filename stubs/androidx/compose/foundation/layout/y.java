/*
 * Compose bridge: androidx.compose.foundation.layout.y is the renamed BoxScope; it extends the real
 * interface. Letters from the call shapes: g = align(Alignment), j = matchParentSize.
 * y.of turns a real BoxScope into a y (z for BoxScopeInstance).
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Bridged;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public interface y extends BoxScope {
    /** align */
    default r g(Modifier modifier, Alignment alignment) {
        return r.of(align(r.real(modifier), androidx.compose.ui.c.real(alignment)));
    }

    /** matchParentSize */
    default r j(Modifier modifier) {
        return r.of(matchParentSize(r.real(modifier)));
    }

    /** A real BoxScope as a y. */
    static y of(BoxScope scope) {
        if (scope == null || scope instanceof y) return (y) scope;
        if (scope == BoxScopeInstance.INSTANCE) return z.a;
        return new W(scope);
    }

    final class W implements y, Bridged {
        private final BoxScope d;
        W(BoxScope d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public Modifier align(Modifier m, Alignment a) { return d.align(r.real(m), androidx.compose.ui.c.real(a)); }
        @Override public Modifier matchParentSize(Modifier m) { return d.matchParentSize(r.real(m)); }
    }
}
