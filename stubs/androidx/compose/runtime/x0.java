/*
 * Compose bridge: androidx.compose.runtime.x0 is the renamed EffectsKt. From the call shapes:
 * c = DisposableEffect(key1, key2, effect), d = DisposableEffect(key1, effect), h = LaunchedEffect(key1,
 * block), j = SideEffect(effect), l = createCompositionCoroutineScope(context, composer). Disposable
 * effects get their scope as the renamed t0.
 * Not the project's own code.
 */
package androidx.compose.runtime;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class x0 {
    private x0() {}

    private static Function1<DisposableEffectScope, DisposableEffectResult> effect(Function1 effect) {
        return scope -> (DisposableEffectResult) effect.invoke(t0.of(scope));
    }

    /** DisposableEffect(key1, key2, effect) */
    public static void c(Object key1, Object key2, Function1 effect, Composer composer, int changed) {
        EffectsKt.DisposableEffect(key1, key2, effect(effect), composer, changed);
    }

    /** DisposableEffect(key1, effect) */
    public static void d(Object key1, Function1 effect, Composer composer, int changed) {
        EffectsKt.DisposableEffect(key1, effect(effect), composer, changed);
    }

    /** LaunchedEffect(key1, block) */
    public static void h(Object key1, Function2 block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key1, block, composer, changed);
    }

    /** SideEffect */
    public static void j(Function0 effect, Composer composer, int changed) {
        EffectsKt.SideEffect(effect, composer, changed);
    }

    /** createCompositionCoroutineScope */
    public static CoroutineScope l(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}
