/*
 * Compose bridge: androidx.compose.ui.text.font.d0 is the renamed FontWeight (a final class, so d0
 * holds a real one; real() unwraps). d0.b is the Companion (type d0.a): a = Black, d = ExtraLight,
 * e = Light, h = SemiBold (the real named getters in alphabetical order; the letters the code calls).
 * Doubtful: a caller names its e span "bold"; the kept-getters order Bold, Light, Medium, Normal,
 * SemiBold, W400, W500, W600 would give a = Bold, d = Normal, e = SemiBold, h = W600.
 * Not the project's own code.
 */
package androidx.compose.ui.text.font;

import androidx.compose.runtime.Bridged;

public final class d0 implements Bridged {
    public static final a b = new a();

    private final FontWeight weight;

    private d0(FontWeight weight) { this.weight = weight; }

    public static d0 of(FontWeight weight) { return weight == null ? null : new d0(weight); }

    @Override public Object real() { return weight; }
    @Override public boolean equals(Object o) { return o instanceof d0 && ((d0) o).weight.equals(weight); }
    @Override public int hashCode() { return weight.hashCode(); }

    public static final class a {
        private a() {}
        private static final FontWeight.Companion C = FontWeight.Companion;
        public d0 a() { return of(C.getBlack()); }
        public d0 d() { return of(C.getExtraLight()); }
        public d0 e() { return of(C.getLight()); }
        public d0 h() { return of(C.getSemiBold()); }
    }
}
