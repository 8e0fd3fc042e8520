/*
 * Compose bridge: androidx.compose.animation.core.p0 is the renamed EasingKt (getters in alphabetical
 * order): a = FastOutLinearInEasing, b = FastOutSlowInEasing, c = LinearEasing, d = LinearOutSlowInEasing
 * (only b and d are called).
 * Not the project's own code.
 */
package androidx.compose.animation.core;

public final class p0 {
    private p0() {}

    /** getFastOutSlowInEasing */
    public static g0 b() { return g0.of(EasingKt.getFastOutSlowInEasing()); }

    /** getLinearOutSlowInEasing */
    public static g0 d() { return g0.of(EasingKt.getLinearOutSlowInEasing()); }
}
