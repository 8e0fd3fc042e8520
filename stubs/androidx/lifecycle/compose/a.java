/*
 * Compose bridge: androidx.lifecycle.compose.a is the renamed FlowExtKt: c = collectAsStateWithLifecycle
 * (StateFlow, lifecycleOwner, minActiveState, context) with the composer and the real function's
 * changed/default ints handed on; the state comes back as the renamed State (u5).
 * Not the project's own code.
 */
package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u5;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class a {
    private a() {}

    /** collectAsStateWithLifecycle */
    public static u5 c(StateFlow<?> flow, LifecycleOwner owner, Lifecycle.State minActiveState, CoroutineContext context,
            Composer composer, int changed, int mask) {
        return u5.of(FlowExtKt.collectAsStateWithLifecycle(flow, owner, minActiveState, context, composer, changed, mask));
    }
}
