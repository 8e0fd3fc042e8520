/*
 * Compose bridge: androidx.compose.ui.text.style.j is the renamed TextAlign (a value class over an
 * int). In compiled-form code a TextAlign is a raw int; j is its boxed form (h = box-impl), which the
 * bridge turns into the real boxed TextAlign (real()). j.b is the Companion (type j.a): a = Center, b = End,
 * d = Left, f = Start (the real getters Center, End, Justify, Left, Right, Start, Unspecified in
 * alphabetical order; the letters the code calls).
 * Not the project's own code.
 */
package androidx.compose.ui.text.style;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;

public final class j implements Bridged {
    public static final a b = new a();

    public static final class a {
        private a() {}
        private static int v(String name) { return (Integer) BridgeMh.get(TextAlign.Companion, "get" + name + "-e0LSkKk"); }
        public int a() { return v("Center"); }
        public int b() { return v("End"); }
        public int d() { return v("Left"); }
        public int f() { return v("Start"); }
    }

    private final int value;

    private j(int value) { this.value = value; }

    /** box-impl */
    public static j h(int value) { return new j(value); }

    @Override public Object real() { return BridgeMh.box(TextAlign.class, value); }
    @Override public boolean equals(Object o) { return o instanceof j && ((j) o).value == value; }
    @Override public int hashCode() { return value; }
}
