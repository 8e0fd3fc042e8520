/*
 * Compose bridge: androidx.compose.animation.b is the renamed AnimatedContentKt: b = AnimatedContent(
 * targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content) (10 arguments);
 * composer and the real function's changed/default ints handed on. The content (Function4) gets its scope
 * as a d.
 * Not the project's own code.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class b {
    private b() {}

    /** AnimatedContent */
    public static void b(Object targetState, Modifier modifier, Function1 transitionSpec, Alignment contentAlignment,
            String label, Function1 contentKey, Function4 content, Composer composer, int changed, int mask) {
        AnimatedContentKt.AnimatedContent(targetState, (Modifier) f0.unwrap(modifier), transitionSpec,
                (Alignment) f0.unwrap(contentAlignment), label, contentKey, (Function4) BridgeLambdas.adapt(content),
                composer, changed, mask);
    }
}
