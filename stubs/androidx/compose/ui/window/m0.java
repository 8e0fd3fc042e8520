/*
 * Compose bridge: androidx.compose.ui.window.m0 is the renamed DialogProperties (a final class, so m0
 * holds the real one; real() unwraps). Constructor as compiled: (dismissOnBackPress,
 * dismissOnClickOutside, usePlatformDefaultWidth, mask, marker), the defaults all true.
 * Not the project's own code.
 */
package androidx.compose.ui.window;

import androidx.compose.runtime.Bridged;

public final class m0 implements Bridged {
    private final DialogProperties d;

    public m0(boolean dismissOnBackPress, boolean dismissOnClickOutside, boolean usePlatformDefaultWidth, int mask, Object marker) {
        d = new DialogProperties((mask & 1) != 0 || dismissOnBackPress, (mask & 2) != 0 || dismissOnClickOutside,
                (mask & 4) != 0 || usePlatformDefaultWidth);
    }

    @Override public Object real() { return d; }
}
