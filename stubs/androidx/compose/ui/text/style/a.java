/*
 * Compose bridge: androidx.compose.ui.text.style.a is the renamed BaselineShift (a value class over a
 * float): a is the boxed form (d = box-impl; real() gives the real boxed BaselineShift); a.b is the
 * Companion with the getters in alphabetical order (a = None, not called): b = Subscript, c = Superscript (raw floats).
 * Not the project's own code.
 */
package androidx.compose.ui.text.style;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;

public final class a implements Bridged {
    private final float value;

    private a(float value) { this.value = value; }

    /** box-impl */
    public static a d(float value) { return new a(value); }

    @Override public Object real() { return BridgeMh.box(BaselineShift.class, value); }
    @Override public boolean equals(Object o) { return o instanceof a && ((a) o).value == value; }
    @Override public int hashCode() { return Float.hashCode(value); }

    /** The Companion. */
    public static final class b {
        private b() {}
        private static float v(String name) { return (Float) BridgeMh.getMangled(BaselineShift.Companion, "get" + name); }
        /** getSubscript */
        public static float b() { return v("Subscript"); }
        /** getSuperscript */
        public static float c() { return v("Superscript"); }
    }
}
