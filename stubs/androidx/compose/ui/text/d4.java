/*
 * Compose bridge: androidx.compose.ui.text.d4 is the renamed TextMeasurer (a final class): d4 holds the
 * real one. Static b = measure(String, style, overflow, softWrap, maxLines, constraints, layoutDirection,
 * density, fontFamilyResolver, skipCache)$default = measure-wNUYSr0$default (constraints raw); the result
 * is the renamed TextLayoutResult (b4).
 * Not the project's own code.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;
import androidx.compose.runtime.f0;

public final class d4 implements Bridged {
    private final TextMeasurer d;

    private d4(TextMeasurer d) { this.d = d; }

    public static d4 of(TextMeasurer m) { return m == null ? null : new d4(m); }

    @Override public Object real() { return d; }

    /** measure-wNUYSr0$default */
    public static b4 b(d4 measurer, String text, Object style, int overflow, boolean softWrap, int maxLines,
            long constraints, Object layoutDirection, Object density, Object fontFamilyResolver, boolean skipCache,
            int mask, Object marker) {
        return b4.of((TextLayoutResult) BridgeMh.call(BridgeMh.find(TextMeasurer.class, "measure-wNUYSr0$default", 13),
                measurer.d, text, f0.unwrap(style), overflow, softWrap, maxLines, constraints, f0.unwrap(layoutDirection),
                f0.unwrap(density), f0.unwrap(fontFamilyResolver), skipCache, mask, marker));
    }
}
