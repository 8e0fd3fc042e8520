/*
 * Compose bridge: androidx.compose.foundation.lazy.grid.y0 is the renamed LazyGridScope. Static f =
 * items$default(count, key, span, contentType, itemContent): the span answers the renamed GridItemSpan
 * (grid.c) for a renamed span scope (grid.b0), and the item content gets the renamed item scope (grid.z).
 * Not the project's own code.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.internal.BridgeLambdas;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface y0 extends LazyGridScope {
    /** items$default */
    static void f(LazyGridScope scope, int count, Function1 key, Function2 span, Function1 contentType,
            Function4 itemContent, int mask, Object marker) {
        Function2 realSpan = (mask & 4) != 0 || span == null ? null
                : (Function2) (spanScope, index) -> c.real(span.invoke(b0.of((LazyGridItemSpanScope) spanScope), index));
        scope.items(count, (mask & 2) != 0 ? null : key, realSpan, (mask & 8) != 0 ? (Function1) index -> null : contentType,
                (Function4) BridgeLambdas.adapt(itemContent));
    }
}
