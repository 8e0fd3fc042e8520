/*
 * Compose bridge: androidx.compose.ui.text.input.h1 is the renamed VisualTransformation; it extends the real
 * interface (h1.of wraps a real one; real() unwraps). h1.a_5 is the Companion (type h1.a): b = None.
 * Not the project's own code.
 */
package androidx.compose.ui.text.input;

import androidx.compose.runtime.Bridged;
import androidx.compose.ui.text.AnnotatedString;

public interface h1 extends VisualTransformation {
    a a_5 = new a();

    static h1 of(VisualTransformation x) { return x == null || x instanceof h1 ? (h1) x : new W(x); }

    final class W implements h1, Bridged {
        private final VisualTransformation d;
        W(VisualTransformation d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public TransformedText filter(AnnotatedString text) { return d.filter(text); }
        @Override public boolean equals(Object o) { return o == this || (o instanceof W && ((W) o).d.equals(d)); }
        @Override public int hashCode() { return d.hashCode(); }
    }

    final class a {
        private a() {}
        /** None */
        public h1 b() { return of(VisualTransformation.Companion.getNone()); }
    }
}
