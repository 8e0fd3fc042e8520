/*
 * Compose bridge: androidx.compose.runtime.saveable.x is the renamed Saver; it extends the real interface,
 * so an x goes straight to rememberSaveable. x.of wraps a real one.
 * Not the project's own code.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.Bridged;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface x<T, S> extends Saver<T, S> {
    static x of(Saver saver) {
        if (saver == null || saver instanceof x) return (x) saver;
        return new W(saver);
    }

    final class W implements x, Bridged {
        private final Saver d;
        W(Saver d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public Object save(SaverScope scope, Object value) { return d.save(scope, value); }
        @Override public Object restore(Object value) { return d.restore(value); }
    }
}
