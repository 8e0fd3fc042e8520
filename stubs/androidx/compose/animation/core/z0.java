/*
 * Compose bridge: androidx.compose.animation.core.z0 is the renamed InfiniteTransition (a final class):
 * z0 holds the real one; z0.f is InfiniteTransition's $stable (used in changed bits).
 * Not the project's own code.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Bridged;

public final class z0 implements Bridged {
    /** InfiniteTransition.$stable */
    public static final int f = stable();

    private final InfiniteTransition d;

    private z0(InfiniteTransition d) { this.d = d; }

    public static z0 of(InfiniteTransition t) { return t == null ? null : new z0(t); }

    @Override public Object real() { return d; }

    static int stable() {
        try {
            return InfiniteTransition.class.getField("$stable").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
