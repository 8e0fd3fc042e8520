/*
 * Compose bridge: androidx.compose.foundation.lazy.grid.b0 is the renamed LazyGridItemSpanScope
 * (b = maxLineSpan); b0.of wraps the real scope.
 * Not the project's own code.
 */
package androidx.compose.foundation.lazy.grid;

public interface b0 extends LazyGridItemSpanScope {
    /** maxLineSpan */
    default int b() { return getMaxLineSpan(); }

    static b0 of(LazyGridItemSpanScope scope) {
        if (scope == null || scope instanceof b0) return (b0) scope;
        return new b0() {
            @Override public int getMaxLineSpan() { return scope.getMaxLineSpan(); }
            @Override public int getMaxCurrentLineSpan() { return scope.getMaxCurrentLineSpan(); }
        };
    }
}
