/*
 * Compose bridge: androidx.compose.animation.core.g0 is the renamed Easing; it extends the real
 * interface. g0.of wraps a real one (p0's getters hand out g0s).
 * Not the project's own code.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Bridged;

public interface g0 extends Easing {
    static g0 of(Easing easing) {
        if (easing == null || easing instanceof g0) return (g0) easing;
        return new W(easing);
    }

    final class W implements g0, Bridged {
        private final Easing d;
        W(Easing d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public float transform(float fraction) { return d.transform(fraction); }
    }
}
