/*
 * Compose bridge: androidx.compose.foundation.lazy.q0 is the renamed LazyListScope; it extends the
 * real interface (q0.of wraps the real scope that LazyColumn/LazyRow hand to their content, see
 * lazy.d). i = items(count, key, contentType, itemContent); static e = item$default(key,
 * contentType, content), d = items$default, j = stickyHeader$default (the indexed Function4 form).
 * Not the project's own code.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Bridged;
import androidx.compose.runtime.internal.BridgeLambdas;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface q0 extends LazyListScope {
    /** items(count, key, contentType, itemContent) */
    default void i(int count, Function1 key, Function1 contentType, Function4 itemContent) {
        items(count, key, contentType, (Function4) BridgeLambdas.adapt(itemContent));
    }

    /** item$default */
    static void e(LazyListScope scope, Object key, Object contentType, Function3 content, int mask, Object marker) {
        scope.item((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : contentType, (Function3) BridgeLambdas.adapt(content));
    }

    /** items$default */
    static void d(LazyListScope scope, int count, Function1 key, Function1 contentType, Function4 itemContent, int mask,
            Object marker) {
        scope.items(count, (mask & 2) != 0 ? null : key, (mask & 4) != 0 ? (Function1) index -> null : contentType,
                (Function4) BridgeLambdas.adapt(itemContent));
    }

    /** stickyHeader$default (indexed content) */
    static void j(LazyListScope scope, Object key, Object contentType, Function4 content, int mask, Object marker) {
        scope.stickyHeader((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : contentType,
                (Function4) BridgeLambdas.adapt(content));
    }

    static q0 of(LazyListScope scope) {
        if (scope == null || scope instanceof q0) return (q0) scope;
        return new W(scope);
    }

    final class W implements q0, Bridged {
        private final LazyListScope d;
        W(LazyListScope d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public void item(Object key, Object contentType, Function3 content) { d.item(key, contentType, content); }
        @Override public void items(int count, Function1 key, Function1 contentType, Function4 itemContent) {
            d.items(count, key, contentType, itemContent);
        }
        @Override public void stickyHeader(Object key, Object contentType, Function4 content) { d.stickyHeader(key, contentType, content); }
    }
}
