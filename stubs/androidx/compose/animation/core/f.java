/*
 * Compose bridge: androidx.compose.animation.core.f is the renamed AnimateAsStateKt: e = animateFloatAsState(
 * targetValue, animationSpec, visibilityThreshold, label, finishedListener) (8 arguments); composer and the
 * real function's changed/default ints handed on; the State comes back as a u5.
 * Not the project's own code.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.u5;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class f {
    private f() {}

    /** animateFloatAsState */
    public static u5 e(float targetValue, Object animationSpec, float visibilityThreshold, String label,
            Function1 finishedListener, Composer composer, int changed, int mask) {
        return u5.of(AnimateAsStateKt.animateFloatAsState(targetValue, (AnimationSpec) f0.unwrap(animationSpec),
                visibilityThreshold, label, finishedListener, composer, changed, mask));
    }
}
