/*
 * Compose bridge: androidx.compose.ui.focus.j0 is the renamed FocusRequester (a final class, so j0
 * holds a real one, made by its public constructor or handed in through of(); real() unwraps). Static f =
 * requestFocus(focusDirection)$default.
 * Not the project's own code.
 */
package androidx.compose.ui.focus;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;

public final class j0 implements Bridged {
    private final FocusRequester d;

    public j0() { this(new FocusRequester()); }

    private j0(FocusRequester d) { this.d = d; }

    public static j0 of(FocusRequester d) { return d == null ? null : new j0(d); }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o == this || (o instanceof j0 && ((j0) o).d == d); }
    @Override public int hashCode() { return d.hashCode(); }

    /** requestFocus-3ESFkO8$default */
    public static boolean f(j0 requester, int focusDirection, int mask, Object marker) {
        return (Boolean) BridgeMh.call(BridgeMh.find(FocusRequester.class, "requestFocus-3ESFkO8$default", 4),
                requester.d, focusDirection, mask, marker);
    }
}
