/*
 * Compose bridge: androidx.compose.animation.core.x0 is the renamed InfiniteRepeatableSpec; only its
 * $stable (x0.d, used in changed bits) is called. m.d/m.e hand out the real spec.
 * Not the project's own code.
 */
package androidx.compose.animation.core;

public final class x0 {
    private x0() {}

    /** InfiniteRepeatableSpec.$stable */
    public static final int d = stable();

    private static int stable() {
        try {
            return InfiniteRepeatableSpec.class.getField("$stable").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
