/*
 * Compose bridge: androidx.compose.ui.graphics.z3 is the renamed TileMode (a value class over an int;
 * compiled-form code holds the raw int). z3.a is the Companion (type z3.b), its getters lettered in
 * the real names' alphabetical order as if all four are kept: a = Clamp, b = Decal, c = Mirror, d = Repeated
 * (raw ints; a guess: its one caller's gradient spans the whole drawn area, where every mode looks the same).
 */
package androidx.compose.ui.graphics;

import androidx.compose.runtime.BridgeMh;

public final class z3 {
    public static final b a = new b();

    private z3() {}

    public static final class b {
        private b() {}
        private static int v(String name) { return (Integer) BridgeMh.getMangled(TileMode.Companion, "get" + name); }
        public int a() { return v("Clamp"); }
        public int b() { return v("Decal"); }
        public int c() { return v("Mirror"); }
        public int d() { return v("Repeated"); }
    }
}
