/*
 * Compose bridge: androidx.compose.foundation.layout.x3 is the renamed RowScopeInstance (x3.a, x3.a_5
 * and x3.INSTANCE are the instance); a w3 that hands every member on to the real RowScopeInstance.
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

public final class x3 implements w3, Bridged {
    public static final x3 a = new x3();
    public static final x3 a_5 = a;
    public static final x3 INSTANCE = a;

    private static final RowScopeInstance D = RowScopeInstance.INSTANCE;

    private x3() {}

    @Override public Object real() { return D; }
    @Override public Modifier weight(Modifier m, float w, boolean f) { return D.weight(r.real(m), w, f); }
    @Override public Modifier align(Modifier m, Alignment.Vertical al) { return D.align(r.real(m), androidx.compose.ui.c.real(al)); }
    @Override public Modifier alignBy(Modifier m, HorizontalAlignmentLine l) { return D.alignBy(r.real(m), l); }
    @Override public Modifier alignByBaseline(Modifier m) { return D.alignByBaseline(r.real(m)); }
    @Override public Modifier alignBy(Modifier m, Function1<? super Measured, Integer> b) { return D.alignBy(r.real(m), b); }
}
