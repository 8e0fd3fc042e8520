/*
 * Compose bridge: androidx.compose.animation.p is the renamed CrossfadeKt: b = Crossfade(targetState,
 * modifier, animationSpec, label, content) (8 arguments); composer and the real function's changed/default
 * ints handed on.
 * Not the project's own code.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class p {
    private p() {}

    /** Crossfade */
    public static void b(Object targetState, Modifier modifier, Object animationSpec, String label, Function3 content,
            Composer composer, int changed, int mask) {
        CrossfadeKt.Crossfade(targetState, (Modifier) f0.unwrap(modifier), (FiniteAnimationSpec) f0.unwrap(animationSpec),
                label, (Function3) BridgeLambdas.adapt(content), composer, changed, mask);
    }
}
