/*
 * Compose bridge: androidx.compose.foundation.b2 is the renamed IndicationNodeFactory; it extends the
 * renamed Indication (t1) and the real interface. b2.of wraps a real factory (the material ripple e5.g hands
 * one out); bridge functions unwrap it before real Compose sees it.
 * Not the project's own code.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Bridged;
import androidx.compose.ui.node.DelegatableNode;

public interface b2 extends IndicationNodeFactory, t1 {
    static b2 of(IndicationNodeFactory f) {
        if (f == null || f instanceof b2) return (b2) f;
        return new W(f);
    }

    final class W implements b2, Bridged {
        private final IndicationNodeFactory d;
        W(IndicationNodeFactory d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public DelegatableNode create(InteractionSource s) { return d.create(s); }
        @Override public boolean equals(Object o) { return o == this || (o instanceof W && ((W) o).d.equals(d)); }
        @Override public int hashCode() { return d.hashCode(); }
    }
}
