/*
 * Compose bridge: com.google.maps.android.compose.p is the renamed maps-compose ComposeMapColorScheme (an
 * enum, so p holds the real constant; p.real(x) unwraps it before it goes to the real GoogleMap).
 * Not the project's own code.
 */
package com.google.maps.android.compose;

import androidx.compose.runtime.Bridged;

public final class p implements Bridged {
    public static final p FOLLOW_SYSTEM = new p(ComposeMapColorScheme.FOLLOW_SYSTEM);

    private final ComposeMapColorScheme d;

    private p(ComposeMapColorScheme d) { this.d = d; }

    public static ComposeMapColorScheme real(Object x) { return x instanceof p ? ((p) x).d : (ComposeMapColorScheme) x; }

    @Override public Object real() { return d; }
}
