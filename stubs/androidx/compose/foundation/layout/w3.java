/*
 * Compose bridge: androidx.compose.foundation.layout.w3 is the renamed RowScope; it extends the real
 * interface. Letters from the call shapes: a = weight, b = alignByBaseline, d = align(Vertical),
 * static c = weight$default. w3.of turns a real RowScope into a w3 (x3 for RowScopeInstance).
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Bridged;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measured;
import androidx.compose.ui.r;
import kotlin.jvm.functions.Function1;

public interface w3 extends RowScope {
    /** weight */
    default r a(Modifier modifier, float weight, boolean fill) {
        return r.of(weight(r.real(modifier), weight, fill));
    }

    /** alignByBaseline */
    default r b(Modifier modifier) {
        return r.of(alignByBaseline(r.real(modifier)));
    }

    /** align(Vertical) */
    default r d(Modifier modifier, Alignment.Vertical alignment) {
        return r.of(align(r.real(modifier), androidx.compose.ui.c.real(alignment)));
    }

    /** weight$default */
    static r c(RowScope scope, Modifier modifier, float weight, boolean fill, int mask, Object marker) {
        return r.of(scope.weight(r.real(modifier), weight, (mask & 2) != 0 || fill));
    }

    /** A real RowScope as a w3. */
    static w3 of(RowScope scope) {
        if (scope == null || scope instanceof w3) return (w3) scope;
        if (scope == RowScopeInstance.INSTANCE) return x3.a;
        return new W(scope);
    }

    final class W implements w3, Bridged {
        private final RowScope d;
        W(RowScope d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public Modifier weight(Modifier m, float w, boolean f) { return d.weight(r.real(m), w, f); }
        @Override public Modifier align(Modifier m, Alignment.Vertical a) { return d.align(r.real(m), androidx.compose.ui.c.real(a)); }
        @Override public Modifier alignBy(Modifier m, HorizontalAlignmentLine l) { return d.alignBy(r.real(m), l); }
        @Override public Modifier alignByBaseline(Modifier m) { return d.alignByBaseline(r.real(m)); }
        @Override public Modifier alignBy(Modifier m, Function1<? super Measured, Integer> b) { return d.alignBy(r.real(m), b); }
    }
}
