/*
 * Compose bridge: androidx.compose.ui.text.p0 is the renamed PlaceholderVerticalAlign (a value class over
 * an int; compiled-form code keeps it raw). p0.a is the Companion: e = TextCenter (the real getters
 * AboveBaseline, Bottom, Center, TextBottom, TextCenter, TextTop, Top in alphabetical order; the letter called).
 * Not the project's own code.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.BridgeMh;

public final class p0 {
    public static final a a = new a();

    private p0() {}

    public static final class a {
        private a() {}
        private static int v(String name) {
            return (Integer) BridgeMh.get(PlaceholderVerticalAlign.Companion, "get" + name + "-J6kI3mc");
        }
        public int e() { return v("TextCenter"); }
    }
}
