/*
 * Compose bridge: androidx.compose.animation.core.e1 is the renamed InfiniteTransitionKt: g =
 * rememberInfiniteTransition(label), c = animateFloat(transition, initial, target, spec, label); composer
 * and the real function's changed/default ints handed on. The transition is the renamed z0 holder; the
 * State comes back as a u5.
 * Not the project's own code.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.u5;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class e1 {
    private e1() {}

    /** rememberInfiniteTransition */
    public static z0 g(String label, Composer composer, int changed, int mask) {
        return z0.of(InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, mask));
    }

    /** animateFloat */
    public static u5 c(Object transition, float initialValue, float targetValue, Object animationSpec, String label,
            Composer composer, int changed, int mask) {
        return u5.of(InfiniteTransitionKt.animateFloat((InfiniteTransition) f0.unwrap(transition), initialValue,
                targetValue, (InfiniteRepeatableSpec) f0.unwrap(animationSpec), label, composer, changed, mask));
    }
}
