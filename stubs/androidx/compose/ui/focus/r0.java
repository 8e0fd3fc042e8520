/*
 * Compose bridge: androidx.compose.ui.focus.r0 is the renamed FocusState; it extends the real interface
 * (r0.of wraps a real one; real() unwraps).
 * Not the project's own code.
 */
package androidx.compose.ui.focus;

import androidx.compose.runtime.Bridged;

public interface r0 extends FocusState {
    static r0 of(FocusState x) { return x == null || x instanceof r0 ? (r0) x : new W(x); }

    final class W implements r0, Bridged {
        private final FocusState d;
        W(FocusState d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public boolean isFocused() { return d.isFocused(); }
        @Override public boolean getHasFocus() { return d.getHasFocus(); }
        @Override public boolean isCaptured() { return d.isCaptured(); }
        @Override public String toString() { return d.toString(); }
    }
}
