/*
 * Compose bridge: androidx.compose.animation.l is the renamed AnimationModifierKt:
 * b = animateContentSize(animationSpec, finishedListener)$default (the form without alignment); the
 * listener gets the sizes as the renamed ui.unit.r.
 * Not the project's own code.
 */
package androidx.compose.animation;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;

public final class l {
    private static MethodHandle h;

    private l() {}

    /** The listener as real Compose calls it (with real IntSizes), handing it renamed r values. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Function2 listener(Function2 finishedListener) {
        if (finishedListener == null) return null;
        return (Function2<Object, Object, kotlin.Unit>) (a, b) -> {
            finishedListener.invoke(androidx.compose.ui.unit.r.of(a), androidx.compose.ui.unit.r.of(b));
            return kotlin.Unit.INSTANCE;
        };
    }

    /** animateContentSize$default */
    public static r b(Modifier modifier, Object animationSpec, Function2 finishedListener, int mask, Object marker) {
        if (h == null) h = BridgeMh.find(AnimationModifierKt.class, "animateContentSize$default",
                Modifier.class, androidx.compose.animation.core.FiniteAnimationSpec.class, Function2.class, int.class, Object.class);
        return r.of((Modifier) BridgeMh.call(h, r.real(modifier), f0.unwrap(animationSpec), listener(finishedListener), mask, marker));
    }
}
