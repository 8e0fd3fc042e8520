/*
 * Compose bridge: androidx.compose.ui.text.font.y is the renamed FontStyle (a value class over an int):
 * y is the boxed form (c = box-impl; real() gives the real boxed FontStyle); y.b is the Companion
 * (a = Italic, b = Normal: the converter builds b for 0 = normal, a otherwise).
 * Not the project's own code.
 */
package androidx.compose.ui.text.font;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;

public final class y implements Bridged {
    private final int value;

    private y(int value) { this.value = value; }

    /** box-impl */
    public static y c(int value) { return new y(value); }

    @Override public Object real() { return BridgeMh.box(FontStyle.class, value); }
    @Override public boolean equals(Object o) { return o instanceof y && ((y) o).value == value; }
    @Override public int hashCode() { return value; }

    /** The Companion. */
    public static final class b {
        private b() {}
        private static int v(String name) { return (Integer) BridgeMh.getMangled(FontStyle.Companion, "get" + name); }
        /** getItalic */
        public static int a() { return v("Italic"); }
        /** getNormal */
        public static int b() { return v("Normal"); }
    }
}
