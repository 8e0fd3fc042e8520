/*
 * Compose bridge: androidx.compose.foundation.layout.r4 is the renamed WindowInsets; it extends the real
 * interface. r4.a is the Companion's type and r4.a_5 the Companion (compiled code hands it to the k5
 * getters). r4.of wraps a real WindowInsets.
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Bridged;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface r4 extends WindowInsets {
    a a_5 = new a();

    /** WindowInsets.Companion */
    final class a {
        private a() {}
    }

    static r4 of(WindowInsets insets) {
        if (insets == null || insets instanceof r4) return (r4) insets;
        return new W(insets);
    }

    static WindowInsets real(WindowInsets insets) {
        return insets instanceof W ? ((W) insets).d : insets;
    }

    final class W implements r4, Bridged {
        private final WindowInsets d;
        W(WindowInsets d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public int getLeft(Density density, LayoutDirection layoutDirection) { return d.getLeft(density, layoutDirection); }
        @Override public int getTop(Density density) { return d.getTop(density); }
        @Override public int getRight(Density density, LayoutDirection layoutDirection) { return d.getRight(density, layoutDirection); }
        @Override public int getBottom(Density density) { return d.getBottom(density); }
        @Override public boolean equals(Object o) { return o == this || (o instanceof W && ((W) o).d.equals(d)); }
        @Override public int hashCode() { return d.hashCode(); }
        @Override public String toString() { return d.toString(); }
    }
}
