/*
 * Compose bridge: androidx.compose.foundation.layout.d0 is the renamed BoxWithConstraintsKt:
 * d = BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content), composer and
 * the real function's changed/default ints handed on; the content gets its scope as an e0.
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class d0 {
    private d0() {}

    /** BoxWithConstraints */
    public static void d(Modifier modifier, Alignment contentAlignment, boolean propagateMinConstraints, Function3 content,
            Composer composer, int changed, int mask) {
        BoxWithConstraintsKt.BoxWithConstraints(modifier == null ? null : androidx.compose.ui.r.real(modifier),
                contentAlignment == null ? null : androidx.compose.ui.c.real(contentAlignment), propagateMinConstraints,
                (Function3) BridgeLambdas.adapt(content), composer, changed, mask);
    }
}
