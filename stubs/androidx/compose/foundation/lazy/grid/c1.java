/*
 * Compose bridge: androidx.compose.foundation.lazy.grid.c1 is the renamed LazyGridSpanKt: a = GridItemSpan(currentLineSpan).
 * Not the project's own code.
 */
package androidx.compose.foundation.lazy.grid;

public final class c1 {
    private c1() {}

    /** GridItemSpan(currentLineSpan) */
    public static long a(int currentLineSpan) { return LazyGridSpanKt.GridItemSpan(currentLineSpan); }
}
