/*
 * Compose bridge: androidx.compose.ui.text.b4 is the renamed TextLayoutResult (a final class, so b4
 * holds the real one; sd hands onTextLayout callbacks a b4). From the call sites, consistent with the
 * alphabetical rule: i = hasVisualOverflow, m = getLineBottom, n = lineCount, s = getLineLeft,
 * t = getLineRight, v = getLineTop, B = size (a raw IntSize long).
 * Not the project's own code.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;

public final class b4 implements Bridged {
    private final TextLayoutResult d;

    private b4(TextLayoutResult d) { this.d = d; }

    public static b4 of(TextLayoutResult d) { return d == null ? null : new b4(d); }

    @Override public Object real() { return d; }

    /** getHasVisualOverflow */
    public boolean i() { return d.getHasVisualOverflow(); }
    /** getLineBottom */
    public float m(int line) { return d.getLineBottom(line); }
    /** getLineCount */
    public int n() { return d.getLineCount(); }
    /** getLineLeft */
    public float s(int line) { return d.getLineLeft(line); }
    /** getLineRight */
    public float t(int line) { return d.getLineRight(line); }
    /** getLineTop */
    public float v(int line) { return d.getLineTop(line); }
    /** getSize */
    public long B() { return (Long) BridgeMh.get(d, "getSize-YbymL2g"); }
}
