/*
 * Compose bridge: androidx.compose.material3.c1 is the renamed material3 ColorScheme (a final class
 * whose public constructors take raw Color longs and are synthetic, so javac cannot call them: c1
 * holds a real one, built through the 48-color constructor; real() unwraps). The colors go in the
 * real parameter order (primary, onPrimary, primaryContainer, ... surfaceContainerLowest, then the
 * twelve fixed colors).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Bridged;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class c1 implements Bridged {
    private final ColorScheme scheme;

    public c1(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9,
            long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19,
            long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, long c28, long c29,
            long c30, long c31, long c32, long c33, long c34, long c35, long c36, long c37, long c38, long c39,
            long c40, long c41, long c42, long c43, long c44, long c45, long c46, long c47,
            DefaultConstructorMarker marker) {
        Object[] args = {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18,
                c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37,
                c38, c39, c40, c41, c42, c43, c44, c45, c46, c47, null};
        try {
            Class<?>[] types = new Class<?>[49];
            java.util.Arrays.fill(types, long.class);
            types[48] = DefaultConstructorMarker.class;
            scheme = ColorScheme.class.getConstructor(types).newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public Object real() { return scheme; }
}
