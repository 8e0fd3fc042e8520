/*
 * Compose bridge: androidx.compose.animation.core.p0 is the renamed EasingKt (getters in alphabetical
 * order): a = FastOutLinearInEasing, b = FastOutSlowInEasing, c = LinearEasing, d = LinearOutSlowInEasing.
 * Not the project's own code.
 */
package androidx.compose.animation.core;

public final class p0 {
    private p0() {}

    /** getFastOutLinearInEasing */
    public static g0 a() { return g0.of(EasingKt.getFastOutLinearInEasing()); }

    /** getFastOutSlowInEasing */
    public static g0 b() { return g0.of(EasingKt.getFastOutSlowInEasing()); }

    /** getLinearEasing */
    public static g0 c() { return g0.of(EasingKt.getLinearEasing()); }

    /** getLinearOutSlowInEasing */
    public static g0 d() { return g0.of(EasingKt.getLinearOutSlowInEasing()); }
}
