/*
 * Compose bridge: androidx.compose.foundation.layout.z is the renamed BoxScopeInstance (z.a and
 * z.INSTANCE are the instance); a y that hands every member on to the real BoxScopeInstance.
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Bridged;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public final class z implements y, Bridged {
    public static final z a = new z();
    public static final z INSTANCE = a;

    private static final BoxScopeInstance D = BoxScopeInstance.INSTANCE;

    private z() {}

    @Override public Object real() { return D; }
    @Override public Modifier align(Modifier m, Alignment al) { return D.align(r.real(m), androidx.compose.ui.c.real(al)); }
    @Override public Modifier matchParentSize(Modifier m) { return D.matchParentSize(r.real(m)); }
}
