/*
 * Compose bridge: androidx.compose.foundation.layout.k0 is the renamed ColumnScopeInstance (k0.a and
 * k0.a_5 are the instance); a j0 that hands every member on to the real ColumnScopeInstance.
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

public final class k0 implements j0, Bridged {
    public static final k0 a = new k0();
    public static final k0 a_5 = a;
    public static final k0 INSTANCE = a;

    private static final ColumnScopeInstance D = ColumnScopeInstance.INSTANCE;

    private k0() {}

    @Override public Object real() { return D; }
    @Override public Modifier weight(Modifier m, float w, boolean f) { return D.weight(r.real(m), w, f); }
    @Override public Modifier align(Modifier m, Alignment.Horizontal al) { return D.align(r.real(m), androidx.compose.ui.c.real(al)); }
    @Override public Modifier alignBy(Modifier m, VerticalAlignmentLine l) { return D.alignBy(r.real(m), l); }
    @Override public Modifier alignBy(Modifier m, Function1<? super Measured, Integer> b) { return D.alignBy(r.real(m), b); }
}
