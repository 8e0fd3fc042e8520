/*
 * Compose bridge: androidx.compose.runtime.saveable.b0 is the renamed SaverScope; it extends the real
 * interface (a0.c hands save functions a b0).
 * Not the project's own code.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.Bridged;

public interface b0 extends SaverScope {
    static b0 of(SaverScope scope) {
        if (scope == null || scope instanceof b0) return (b0) scope;
        return new W(scope);
    }

    final class W implements b0, Bridged {
        private final SaverScope d;
        W(SaverScope d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public boolean canBeSaved(Object value) { return d.canBeSaved(value); }
    }
}
