/*
 * Compose bridge: androidx.activity.compose.m is the renamed BackHandlerKt: g = BackHandler(enabled, onBack)
 * with the composer and the real function's changed/default ints handed on.
 * Not the project's own code.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class m {
    private m() {}

    /** BackHandler */
    public static void g(boolean enabled, Function0<Unit> onBack, Composer composer, int changed, int mask) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, mask);
    }
}
