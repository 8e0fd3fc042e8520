/*
 * Compose bridge: androidx.compose.foundation.t1 is the renamed Indication; it extends the real interface.
 * t1.of wraps a real one (values read from LocalIndication come back as t1); bridge functions unwrap it
 * (f0.unwrap) before real Compose sees it, so real IndicationNodeFactory checks still hold.
 * Not the project's own code.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Bridged;

public interface t1 extends Indication {
    static t1 of(Indication indication) {
        if (indication == null || indication instanceof t1) return (t1) indication;
        return new W(indication);
    }

    final class W implements t1, Bridged {
        private final Indication d;
        W(Indication d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public boolean equals(Object o) { return o == this || (o instanceof W && ((W) o).d.equals(d)); }
        @Override public int hashCode() { return d.hashCode(); }
    }
}
