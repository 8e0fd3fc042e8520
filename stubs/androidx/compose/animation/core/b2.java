/*
 * Compose bridge: androidx.compose.animation.core.b2 is the renamed StartOffset (an inline class, held
 * as its long, as m.d's infiniteRepeatable takes it): c = StartOffset(offsetMillis, offsetType)$default,
 * handed on to the real constructor-impl$default (Java cannot spell the mangled name).
 * Not the project's own code.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.BridgeMh;
import java.lang.invoke.MethodHandle;

public final class b2 {
    private static MethodHandle make;

    private b2() {}

    /** StartOffset(offsetMillis, offsetType)$default */
    public static long c(int offsetMillis, int offsetType, int mask, Object marker) {
        if (make == null) make = BridgeMh.find(StartOffset.class, "constructor-impl$default", 4);
        return (Long) BridgeMh.call(make, offsetMillis, offsetType, mask, marker);
    }
}
