/*
 * Compose bridge: androidx.compose.foundation.lazy.b1 is the renamed LazyListStateKt:
 * c = rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset) (composer, changed,
 * default mask handed on), as the renamed y0.
 * Not the project's own code.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;

public final class b1 {
    private b1() {}

    /** rememberLazyListState */
    public static y0 c(int index, int offset, Composer composer, int changed, int mask) {
        return y0.of(LazyListStateKt.rememberLazyListState(index, offset, composer, changed, mask));
    }
}
