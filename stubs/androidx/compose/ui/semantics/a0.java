/*
 * Compose bridge: androidx.compose.ui.semantics.a0 is the renamed SemanticsModifierKt:
 * a = clearAndSetSemantics, c = semantics, d = semantics$default (real names in alphabetical order).
 * The block gets the receiver as a j1.
 * Not the project's own code.
 */
package androidx.compose.ui.semantics;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a0 {
    private a0() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Function1<SemanticsPropertyReceiver, Unit> block(Function1 properties) {
        return receiver -> {
            properties.invoke(j1.of(receiver));
            return Unit.INSTANCE;
        };
    }

    /** clearAndSetSemantics */
    public static r a(Modifier modifier, Function1 properties) {
        return r.of(SemanticsModifierKt.clearAndSetSemantics(r.real(modifier), block(properties)));
    }

    /** semantics */
    public static r c(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return r.of(SemanticsModifierKt.semantics(r.real(modifier), mergeDescendants, block(properties)));
    }

    /** semantics$default */
    public static r d(Modifier modifier, boolean mergeDescendants, Function1 properties, int mask, Object marker) {
        return c(modifier, (mask & 1) == 0 && mergeDescendants, properties);
    }
}
