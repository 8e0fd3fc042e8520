/*
 * Compose bridge: androidx.compose.ui.layout.q0 is the renamed LayoutModifierKt: a = layout(measure);
 * the measure block gets (b1, y0, boxed ui.unit.b) and returns an a1 (a real MeasureResult).
 * Not the project's own code.
 */
package androidx.compose.ui.layout;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;
import androidx.compose.ui.unit.Constraints;
import kotlin.jvm.functions.Function3;

public final class q0 {
    private q0() {}

    /** layout */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static r a(Modifier modifier, Function3 measure) {
        Function3<MeasureScope, Measurable, Constraints, MeasureResult> m = (scope, measurable, constraints) ->
                (MeasureResult) measure.invoke(b1.of(scope), y0.of(measurable),
                        androidx.compose.ui.unit.b.of((Long) BridgeMh.get(constraints, "unbox-impl")));
        return r.of(LayoutModifierKt.layout(r.real(modifier), m));
    }
}
