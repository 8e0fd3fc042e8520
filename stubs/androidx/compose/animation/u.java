/*
 * Compose bridge: androidx.compose.animation.u is the renamed EnterExitTransitionKt (letters in the
 * alphabetical order of its members, plain before $default): o = expandVertically$default,
 * q = fadeIn$default, s = fadeOut$default, C = shrinkVertically$default, F = slideInHorizontally$default,
 * J = slideOutHorizontally$default (the offset lambdas take the full width). Masks go to the real
 * $default unchanged; the result is the renamed w / y holder.
 * Not the project's own code.
 */
package androidx.compose.animation;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.f0;

public final class u {
    private u() {}

    private static Object call(String name, Object... args) {
        return BridgeMh.call(BridgeMh.find(EnterExitTransitionKt.class, name, args.length), args);
    }

    /** expandVertically$default */
    public static w o(Object spec, Object expandFrom, boolean clip, Object initialHeight, int mask, Object marker) {
        return w.of((EnterTransition) call("expandVertically$default", f0.unwrap(spec), f0.unwrap(expandFrom), clip,
                initialHeight, mask, marker));
    }

    /** fadeIn$default */
    public static w q(Object spec, float initialAlpha, int mask, Object marker) {
        return w.of((EnterTransition) call("fadeIn$default", f0.unwrap(spec), initialAlpha, mask, marker));
    }

    /** fadeOut$default */
    public static y s(Object spec, float targetAlpha, int mask, Object marker) {
        return y.of((ExitTransition) call("fadeOut$default", f0.unwrap(spec), targetAlpha, mask, marker));
    }

    /** shrinkVertically$default */
    public static y C(Object spec, Object shrinkTowards, boolean clip, Object targetHeight, int mask, Object marker) {
        return y.of((ExitTransition) call("shrinkVertically$default", f0.unwrap(spec), f0.unwrap(shrinkTowards), clip,
                targetHeight, mask, marker));
    }

    /** slideInHorizontally$default */
    public static w F(Object spec, Object initialOffsetX, int mask, Object marker) {
        return w.of((EnterTransition) call("slideInHorizontally$default", f0.unwrap(spec), initialOffsetX, mask, marker));
    }

    /** slideOutHorizontally$default */
    public static y J(Object spec, Object targetOffsetX, int mask, Object marker) {
        return y.of((ExitTransition) call("slideOutHorizontally$default", f0.unwrap(spec), targetOffsetX, mask, marker));
    }
}
