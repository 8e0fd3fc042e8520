/*
 * Compose bridge: androidx.compose.material3.pulltorefresh.q is the renamed PullToRefreshKt:
 * j = PullToRefreshBox(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content)
 * (composer and the real function's changed/default ints handed on; renamed values unwrapped; the
 * indicator and content get their BoxScope as y).
 * Not the project's own code.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class q {
    private q() {}

    /** PullToRefreshBox */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void j(boolean isRefreshing, Function0 onRefresh, Modifier modifier, Object state, Object contentAlignment,
            Function3 indicator, Function3 content, Composer composer, int changed, int mask) {
        PullToRefreshKt.PullToRefreshBox(isRefreshing, onRefresh, (Modifier) f0.unwrap(modifier),
                (PullToRefreshState) f0.unwrap(state), (Alignment) f0.unwrap(contentAlignment),
                indicator == null ? null : (Function3) BridgeLambdas.adapt(indicator),
                (Function3) BridgeLambdas.adapt(content), composer, changed, mask);
    }
}
