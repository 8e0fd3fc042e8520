/*
 * Compose bridge: androidx.compose.material3.f1 is the renamed material3 ColorSchemeKt: e = contentColorFor(color)
 * in composition (contentColorFor-<mangling>(long, Composer, int)), colours as raw longs.
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import java.lang.reflect.Method;

public final class f1 {
    private f1() {}

    private static MethodHandle contentColorFor;

    /** contentColorFor(backgroundColor) */
    public static long e(long backgroundColor, Composer composer, int changed) {
        if (contentColorFor == null) {
            for (Method m : ColorSchemeKt.class.getMethods()) {
                if (m.getName().startsWith("contentColorFor-") && m.getParameterCount() == 3) {
                    contentColorFor = BridgeMh.find(ColorSchemeKt.class, m.getName(), 3);
                }
            }
        }
        return (Long) BridgeMh.call(contentColorFor, backgroundColor, composer, changed);
    }
}
