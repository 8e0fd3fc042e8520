/*
 * Compose bridge: androidx.compose.foundation.layout.p1 is the renamed FlowRowScope; it extends the real
 * interface and the renamed RowScope (w3). p1.of turns a real FlowRowScope into a p1 (BridgeLambdas.arg
 * does so for FlowRow content).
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

public interface p1 extends FlowRowScope, w3 {
    /** A real FlowRowScope as a p1. */
    static p1 of(FlowRowScope scope) {
        if (scope == null || scope instanceof p1) return (p1) scope;
        return new W(scope);
    }

    final class W implements p1, Bridged {
        private final FlowRowScope d;
        W(FlowRowScope d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public Modifier fillMaxRowHeight(Modifier m, float f) { return d.fillMaxRowHeight(r.real(m), f); }
        @Override public Modifier weight(Modifier m, float w, boolean f) { return d.weight(r.real(m), w, f); }
        @Override public Modifier align(Modifier m, Alignment.Vertical a) { return d.align(r.real(m), androidx.compose.ui.c.real(a)); }
        @Override public Modifier alignBy(Modifier m, HorizontalAlignmentLine l) { return d.alignBy(r.real(m), l); }
        @Override public Modifier alignByBaseline(Modifier m) { return d.alignByBaseline(r.real(m)); }
        @Override public Modifier alignBy(Modifier m, Function1<? super Measured, Integer> b) { return d.alignBy(r.real(m), b); }
    }
}
