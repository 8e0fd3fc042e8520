/*
 * Compose bridge: androidx.compose.ui.semantics.j1 is the renamed SemanticsPropertyReceiver; it extends
 * the real interface. Real Compose hands semantics blocks a real receiver; a0 turns it into a j1
 * (j1.of) before a compiled-form block sees it.
 * Not the project's own code.
 */
package androidx.compose.ui.semantics;

import androidx.compose.runtime.Bridged;

public interface j1 extends SemanticsPropertyReceiver {
    static j1 of(SemanticsPropertyReceiver receiver) {
        if (receiver == null || receiver instanceof j1) return (j1) receiver;
        return new W(receiver);
    }

    final class W implements j1, Bridged {
        private final SemanticsPropertyReceiver d;
        W(SemanticsPropertyReceiver d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public <T> void set(SemanticsPropertyKey<T> key, T value) { d.set(key, value); }
    }
}
