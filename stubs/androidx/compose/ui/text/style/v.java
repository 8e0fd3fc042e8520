/*
 * Compose bridge: androidx.compose.ui.text.style.v is the renamed TextOverflow (a value class over an
 * int; compiled-form code holds the raw int). v.a is the Companion: a = Clip, b = Ellipsis (the real
 * getters Clip, Ellipsis, MiddleEllipsis, StartEllipsis, Visible in alphabetical order; the letters called).
 * Not the project's own code.
 */
package androidx.compose.ui.text.style;

import androidx.compose.runtime.BridgeMh;

public final class v {
    public static final a a = new a();

    private v() {}

    public static final class a {
        private a() {}
        private static int v(String name) { return (Integer) BridgeMh.get(TextOverflow.Companion, "get" + name + "-gIe3tQ8"); }
        public int a() { return v("Clip"); }
        public int b() { return v("Ellipsis"); }
    }
}
