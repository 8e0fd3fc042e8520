/*
 * Compose bridge: androidx.compose.animation.i is the renamed AnimatedVisibilityKt: h = ColumnScope
 * .AnimatedVisibility(visible, ...), i = RowScope.AnimatedVisibility(visible, ...) (by the receiver each
 * call passes); composer and the real function's changed/default ints handed on. Renamed scope, modifier
 * and transition (w / y) values are unwrapped; the content gets its scope as a j.
 * Not the project's own code.
 */
package androidx.compose.animation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class i {
    private i() {}

    /** AnimatedVisibility(ColumnScope, visible, modifier, enter, exit, label, content) */
    public static void h(ColumnScope scope, boolean visible, Modifier modifier, Object enter, Object exit, String label,
            Function3 content, Composer composer, int changed, int mask) {
        AnimatedVisibilityKt.AnimatedVisibility((ColumnScope) f0.unwrap(scope), visible, (Modifier) f0.unwrap(modifier),
                (EnterTransition) f0.unwrap(enter), (ExitTransition) f0.unwrap(exit), label,
                (Function3) BridgeLambdas.adapt(content), composer, changed, mask);
    }

    /** AnimatedVisibility(RowScope, visible, modifier, enter, exit, label, content) */
    public static void i(RowScope scope, boolean visible, Modifier modifier, Object enter, Object exit, String label,
            Function3 content, Composer composer, int changed, int mask) {
        AnimatedVisibilityKt.AnimatedVisibility((RowScope) f0.unwrap(scope), visible, (Modifier) f0.unwrap(modifier),
                (EnterTransition) f0.unwrap(enter), (ExitTransition) f0.unwrap(exit), label,
                (Function3) BridgeLambdas.adapt(content), composer, changed, mask);
    }
}
