/*
 * Compose bridge: androidx.compose.foundation.gestures.snapping.f is the renamed
 * LazyListSnapLayoutInfoProviderKt: a = SnapLayoutInfoProvider(lazyListState, snapPosition), the state
 * may be the renamed lazy.y0; the provider comes back as the renamed n.
 * Not the project's own code.
 */
package androidx.compose.foundation.gestures.snapping;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.f0;

public final class f {
    private f() {}

    /** SnapLayoutInfoProvider */
    public static n a(Object lazyListState, SnapPosition snapPosition) {
        return n.of(LazyListSnapLayoutInfoProviderKt.SnapLayoutInfoProvider((LazyListState) f0.unwrap(lazyListState), snapPosition));
    }
}
