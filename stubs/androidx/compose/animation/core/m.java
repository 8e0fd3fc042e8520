/*
 * Compose bridge: androidx.compose.animation.core.m is the renamed AnimationSpecKt. From the call
 * shapes (real names in alphabetical order, plain before $default): d = infiniteRepeatable(animation,
 * repeatMode, initialStartOffset), e = its $default, j = snap$default, l = spring$default,
 * m = tween, n = tween$default. Renamed Easing/RepeatMode values are unwrapped; the StartOffset is a
 * raw long.
 * Not the project's own code.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.f0;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class m {
    private m() {}

    private static Easing easing(Object easing) {
        return easing == null ? EasingKt.getFastOutSlowInEasing() : (Easing) f0.unwrap(easing);
    }

    /** infiniteRepeatable(animation, repeatMode, initialStartOffset) */
    public static InfiniteRepeatableSpec d(Object animation, Object repeatMode, long initialStartOffset) {
        return (InfiniteRepeatableSpec) BridgeMh.call(BridgeMh.find(AnimationSpecKt.class, "infiniteRepeatable-9IiC70o", 3),
                f0.unwrap(animation), f0.unwrap(repeatMode), initialStartOffset);
    }

    /** infiniteRepeatable$default */
    public static InfiniteRepeatableSpec e(Object animation, Object repeatMode, long initialStartOffset, int mask, Object marker) {
        return (InfiniteRepeatableSpec) BridgeMh.call(BridgeMh.find(AnimationSpecKt.class, "infiniteRepeatable-9IiC70o$default", 5),
                f0.unwrap(animation), f0.unwrap(repeatMode), initialStartOffset, mask, marker);
    }

    /** snap$default */
    public static SnapSpec j(int delayMillis, int mask, Object marker) {
        return AnimationSpecKt.snap((mask & 1) != 0 ? 0 : delayMillis);
    }

    /** spring$default */
    public static SpringSpec l(float dampingRatio, float stiffness, Object visibilityThreshold, int mask, Object marker) {
        return AnimationSpecKt.spring((mask & 1) != 0 ? 1f : dampingRatio, (mask & 2) != 0 ? 1500f : stiffness,
                (mask & 4) != 0 ? null : f0.unwrap(visibilityThreshold));
    }

    /** tween */
    public static TweenSpec m(int durationMillis, int delayMillis, Object easing) {
        return AnimationSpecKt.tween(durationMillis, delayMillis, easing(easing));
    }

    /** tween$default */
    public static TweenSpec n(int durationMillis, int delayMillis, Object easing, int mask, Object marker) {
        return m((mask & 1) != 0 ? 300 : durationMillis, (mask & 2) != 0 ? 0 : delayMillis, (mask & 4) != 0 ? null : easing);
    }
}
