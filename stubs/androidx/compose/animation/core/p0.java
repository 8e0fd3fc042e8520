/*
 * Compose bridge: androidx.compose.animation.core.p0 is the renamed EasingKt (alphabetical order, after
 * a = LinearEasing's lambda, which R8 names first as it does every class's lambdas): b = FastOutLinearInEasing,
 * c = FastOutSlowInEasing, d = LinearEasing, e = LinearOutSlowInEasing (only b and d are called).
 * Not the project's own code.
 */
package androidx.compose.animation.core;

public final class p0 {
    private p0() {}

    /** getFastOutLinearInEasing */
    public static g0 b() { return g0.of(EasingKt.getFastOutLinearInEasing()); }

    /** getLinearEasing */
    public static g0 d() { return g0.of(EasingKt.getLinearEasing()); }
}
