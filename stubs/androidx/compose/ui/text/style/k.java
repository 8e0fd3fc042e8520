/*
 * Compose bridge: androidx.compose.ui.text.style.k is the renamed TextDecoration (a final class, so k
 * holds the real one; real() unwraps). k.b is the Companion (type k.a): b = LineThrough,
 * c = None, d = Underline (real names in alphabetical order after a = combine, which nothing calls).
 * Not the project's own code.
 */
package androidx.compose.ui.text.style;

import androidx.compose.runtime.Bridged;

public final class k implements Bridged {
    public static final a b = new a();

    private final TextDecoration d;

    private k(TextDecoration d) { this.d = d; }

    public static k of(TextDecoration d) { return d == null ? null : new k(d); }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o instanceof k && ((k) o).d.equals(d); }
    @Override public int hashCode() { return d.hashCode(); }

    public static final class a {
        private a() {}
        public k b() { return of(TextDecoration.Companion.getLineThrough()); }
        public k c() { return of(TextDecoration.Companion.getNone()); }
        public k d() { return of(TextDecoration.Companion.getUnderline()); }
    }
}
