/*
 * Compose bridge: androidx.compose.ui.focus.j0 is the renamed FocusRequester (a final class, so j0
 * holds a real one, made by its public constructor; real() unwraps). Static f =
 * requestFocus(focusDirection)$default.
 */
package androidx.compose.ui.focus;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;

public final class j0 implements Bridged {
    private final FocusRequester d = new FocusRequester();

    public j0() {}

    @Override public Object real() { return d; }

    /** requestFocus-3ESFkO8$default */
    public static boolean f(j0 requester, int focusDirection, int mask, Object marker) {
        return (Boolean) BridgeMh.call(BridgeMh.find(FocusRequester.class, "requestFocus-3ESFkO8$default", 4),
                requester.d, focusDirection, mask, marker);
    }
}
