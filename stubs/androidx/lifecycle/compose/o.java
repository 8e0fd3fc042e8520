/*
 * Compose bridge: androidx.lifecycle.compose.o is the renamed LifecycleEffectKt: n = LifecycleEventEffect
 * (event, lifecycleOwner, onEvent) with the composer and the real function's changed/default ints handed on.
 * Not the project's own code.
 */
package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class o {
    private o() {}

    /** LifecycleEventEffect */
    public static void n(Lifecycle.Event event, LifecycleOwner owner, Function0<Unit> onEvent, Composer composer,
            int changed, int mask) {
        LifecycleEffectKt.LifecycleEventEffect(event, owner, onEvent, composer, changed, mask);
    }
}
