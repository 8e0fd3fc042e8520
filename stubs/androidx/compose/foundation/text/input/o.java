/*
 * Compose bridge: androidx.compose.foundation.text.input.o is the renamed TextFieldState (a final class, so o
 * holds the real one; real() unwraps). The compiled constructor is (initialText, initialSelection, mask, marker).
 * Not the project's own code.
 */
package androidx.compose.foundation.text.input;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class o implements Bridged {
    private final TextFieldState d;

    private o(TextFieldState d) { this.d = d; }

    public o(String initialText, long initialSelection, int mask, Object marker) {
        this((TextFieldState) BridgeMh.make(TextFieldState.class,
                new Class<?>[] {String.class, long.class, int.class, DefaultConstructorMarker.class},
                initialText, initialSelection, mask, null));
    }

    public static o of(TextFieldState d) { return d == null ? null : new o(d); }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object other) { return other instanceof o && ((o) other).d.equals(d); }
    @Override public int hashCode() { return d.hashCode(); }
}
