/*
 * Compose bridge: androidx.compose.foundation.m is the renamed BasicMarqueeKt: c = basicMarquee's
 * $default (iterations, animationMode, repeatDelayMillis, initialDelayMillis, spacing, velocity;
 * animationMode a raw int, velocity a raw float).
 * Not the project's own code.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;
import java.lang.invoke.MethodHandle;

public final class m {
    private static MethodHandle marquee;

    private m() {}

    /** basicMarquee$default */
    public static r c(Modifier modifier, int iterations, int animationMode, int repeatDelayMillis, int initialDelayMillis,
            Object spacing, float velocity, int mask, Object marker) {
        if (marquee == null) marquee = BridgeMh.find(BasicMarqueeKt.class, "basicMarquee-1Mj1MLw$default", 9);
        return r.of((Modifier) BridgeMh.call(marquee, r.real(modifier), iterations, animationMode, repeatDelayMillis,
                initialDelayMillis, spacing, velocity, mask, marker));
    }
}
