/*
 * Compose bridge: androidx.compose.ui.layout.o1 is the renamed OnGloballyPositionedModifierKt:
 * a = onGloballyPositioned; the callback gets the coordinates as the renamed c0.
 * Not the project's own code.
 */
package androidx.compose.ui.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class o1 {
    private o1() {}

    /** onGloballyPositioned */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static r a(Modifier modifier, Function1 onGloballyPositioned) {
        return r.of(OnGloballyPositionedModifierKt.onGloballyPositioned(r.real(modifier), coordinates -> {
            onGloballyPositioned.invoke(c0.of(coordinates));
            return Unit.INSTANCE;
        }));
    }
}
