/*
 * Compose bridge: androidx.compose.runtime.saveable.a0 is the renamed SaverKt: c = Saver(save, restore)
 * (the save function gets the scope as the renamed b0); the result is an x.
 * Not the project's own code.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class a0 {
    private a0() {}

    /** Saver */
    public static x c(Function2 save, Function1 restore) {
        return x.of(SaverKt.Saver((Function2<SaverScope, Object, Object>) (scope, value) -> save.invoke(b0.of(scope), value),
                restore));
    }
}
