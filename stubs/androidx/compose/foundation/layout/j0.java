/*
 * Compose bridge: androidx.compose.foundation.layout.j0 is the renamed ColumnScope; it extends the
 * real interface. Letters from the call shapes: a = weight, c = align(Horizontal), static
 * b = weight$default. j0.of turns a real ColumnScope into a j0 (k0 for ColumnScopeInstance).
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Bridged;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measured;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import androidx.compose.ui.r;
import kotlin.jvm.functions.Function1;

public interface j0 extends ColumnScope {
    /** weight */
    default r a(Modifier modifier, float weight, boolean fill) {
        return r.of(weight(r.real(modifier), weight, fill));
    }

    /** align(Horizontal) */
    default r c(Modifier modifier, Alignment.Horizontal alignment) {
        return r.of(align(r.real(modifier), androidx.compose.ui.c.real(alignment)));
    }

    /** weight$default */
    static r b(ColumnScope scope, Modifier modifier, float weight, boolean fill, int mask, Object marker) {
        return r.of(scope.weight(r.real(modifier), weight, (mask & 2) != 0 || fill));
    }

    /** A real ColumnScope as a j0. */
    static j0 of(ColumnScope scope) {
        if (scope == null || scope instanceof j0) return (j0) scope;
        if (scope == ColumnScopeInstance.INSTANCE) return k0.a;
        return new W(scope);
    }

    final class W implements j0, Bridged {
        private final ColumnScope d;
        W(ColumnScope d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public Modifier weight(Modifier m, float w, boolean f) { return d.weight(r.real(m), w, f); }
        @Override public Modifier align(Modifier m, Alignment.Horizontal a) { return d.align(r.real(m), androidx.compose.ui.c.real(a)); }
        @Override public Modifier alignBy(Modifier m, VerticalAlignmentLine l) { return d.alignBy(r.real(m), l); }
        @Override public Modifier alignBy(Modifier m, Function1<? super Measured, Integer> b) { return d.alignBy(r.real(m), b); }
    }
}
