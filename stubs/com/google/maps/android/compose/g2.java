/*
 * maps-compose bridge: com.google.maps.android.compose.g2 is the renamed MapUiSettings (a final class):
 * g2 holds the real one. The compiled constructor is the real one (compassEnabled, indoorLevelPickerEnabled,
 * mapToolbarEnabled, myLocationButtonEnabled, rotationGesturesEnabled, scrollGesturesEnabled,
 * scrollGesturesEnabledDuringRotateOrZoom, tiltGesturesEnabled, zoomControlsEnabled, zoomGesturesEnabled),
 * with or without the default mask and marker. k = $stable.
 */
package com.google.maps.android.compose;

import androidx.compose.runtime.Bridged;

public final class g2 implements Bridged {
    public static final int k = MapUiSettings.$stable;

    private final MapUiSettings d;

    public g2(boolean b0, boolean b1, boolean b2, boolean b3, boolean b4, boolean b5, boolean b6, boolean b7,
            boolean b8, boolean b9) {
        d = new MapUiSettings(b0, b1, b2, b3, b4, b5, b6, b7, b8, b9);
    }

    public g2(boolean b0, boolean b1, boolean b2, boolean b3, boolean b4, boolean b5, boolean b6, boolean b7,
            boolean b8, boolean b9, int mask, Object marker) {
        d = MapsBridge.construct(MapUiSettings.class, b0, b1, b2, b3, b4, b5, b6, b7, b8, b9, mask, null);
    }

    @Override
    public Object real() {
        return d;
    }
}
