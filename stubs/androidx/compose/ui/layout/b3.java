/*
 * Compose bridge: androidx.compose.ui.layout.b3 is the renamed SubcomposeLayoutKt: d = SubcomposeLayout(
 * modifier, measurePolicy) with its default mask; the policy gets the renamed scope (h3) and the boxed
 * renamed Constraints (ui.unit.b) and returns an a1 (a real MeasureResult).
 * Not the project's own code.
 */
package androidx.compose.ui.layout;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Constraints;
import kotlin.jvm.functions.Function2;

public final class b3 {
    private b3() {}

    /** SubcomposeLayout(modifier, measurePolicy) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(Object modifier, Function2 measurePolicy, Composer composer, int changed, int mask) {
        Function2<SubcomposeMeasureScope, Constraints, MeasureResult> policy = (scope, constraints) ->
                (MeasureResult) measurePolicy.invoke(h3.of(scope),
                        androidx.compose.ui.unit.b.of((Long) BridgeMh.get(constraints, "unbox-impl")));
        SubcomposeLayoutKt.SubcomposeLayout((Modifier) androidx.compose.runtime.f0.unwrap(modifier), policy,
                composer, changed, mask);
    }
}
