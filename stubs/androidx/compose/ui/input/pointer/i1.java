/*
 * Compose bridge: androidx.compose.ui.input.pointer.i1 is the renamed SuspendingPointerInputFilterKt:
 * c = pointerInput(key1, handler) (a PointerInputEventHandler, or a suspend block as a Function2).
 * Not the project's own code.
 */
package androidx.compose.ui.input.pointer;

import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;
import kotlin.jvm.functions.Function2;

public final class i1 {
    private i1() {}

    /** pointerInput(key1, block) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static r c(Modifier modifier, Object key1, Object block) {
        if (block instanceof PointerInputEventHandler) {
            return r.of(SuspendingPointerInputFilterKt.pointerInput(r.real(modifier), f0.unwrap(key1),
                    (PointerInputEventHandler) block));
        }
        Function2 f = (Function2) block;
        return r.of(SuspendingPointerInputFilterKt.pointerInput(r.real(modifier), f0.unwrap(key1),
                (PointerInputEventHandler) (scope, cont) -> f.invoke(scope, cont)));
    }
}
