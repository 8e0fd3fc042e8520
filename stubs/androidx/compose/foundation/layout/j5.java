/*
 * Compose bridge: androidx.compose.foundation.layout.j5 is the renamed WindowInsetsSides (a value class
 * over an int; compiled code keeps the raw int). j5.a is the Companion (type j5.a): f = Horizontal,
 * g = Top (app bars take only(Horizontal + Top), the main host only(Horizontal)); static l = plus.
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.BridgeMh;

public final class j5 {
    public static final a a = new a();

    private j5() {}

    /** plus-gK_yJZ4 */
    public static int l(int sides, int other) {
        return (Integer) BridgeMh.call(BridgeMh.find(WindowInsetsSides.class, "plus-gK_yJZ4", 2), sides, other);
    }

    public static final class a {
        private a() {}
        private static int v(String name) {
            return (Integer) BridgeMh.getMangled(WindowInsetsSides.Companion, "get" + name);
        }
        /** getHorizontal */
        public int f() { return v("Horizontal"); }
        /** getTop */
        public int g() { return v("Top"); }
    }
}
