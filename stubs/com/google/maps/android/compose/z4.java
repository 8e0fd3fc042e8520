/*
 * maps-compose bridge: com.google.maps.android.compose.z4 is the renamed MarkerState (its state object):
 * z4 holds the real one, which v4.L hands to MarkerComposable. f = $stable.
 */
package com.google.maps.android.compose;

import androidx.compose.runtime.Bridged;

public final class z4 implements Bridged {
    public static final int f = MarkerState.$stable;

    private final MarkerState d;

    z4(MarkerState d) {
        this.d = d;
    }

    @Override
    public Object real() {
        return d;
    }
}
