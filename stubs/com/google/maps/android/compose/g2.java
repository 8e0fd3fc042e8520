/*
 * Compose bridge: com.google.maps.android.compose.g2 is the renamed maps-compose MapUiSettings (a final class,
 * so g2 holds the real one, built with the same constructor arguments; g2.real(x) unwraps it). k = $stable.
 * Not the project's own code.
 */
package com.google.maps.android.compose;

import androidx.compose.runtime.Bridged;

/**
 * Wraps a MapUiSettings built from the same ten flags; real() hands back the held one, and
 * equality and hash follow it.
 */
public final class g2 implements Bridged {
    public static final int k = MapUiSettings.$stable;

    private final MapUiSettings d;

    public g2(boolean compassEnabled, boolean indoorLevelPickerEnabled, boolean mapToolbarEnabled,
            boolean myLocationButtonEnabled, boolean rotationGesturesEnabled, boolean scrollGesturesEnabled,
            boolean scrollGesturesEnabledDuringRotateOrZoom, boolean tiltGesturesEnabled, boolean zoomControlsEnabled,
            boolean zoomGesturesEnabled) {
        d = new MapUiSettings(compassEnabled, indoorLevelPickerEnabled, mapToolbarEnabled, myLocationButtonEnabled,
                rotationGesturesEnabled, scrollGesturesEnabled, scrollGesturesEnabledDuringRotateOrZoom,
                tiltGesturesEnabled, zoomControlsEnabled, zoomGesturesEnabled);
    }

    /** The constructor with the default mask. */
    public g2(boolean compassEnabled, boolean indoorLevelPickerEnabled, boolean mapToolbarEnabled,
            boolean myLocationButtonEnabled, boolean rotationGesturesEnabled, boolean scrollGesturesEnabled,
            boolean scrollGesturesEnabledDuringRotateOrZoom, boolean tiltGesturesEnabled, boolean zoomControlsEnabled,
            boolean zoomGesturesEnabled, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The library's synthetic default-mask constructor, which Java source cannot name.
        Class<?> b = boolean.class;
        try {
            d = MapUiSettings.class.getDeclaredConstructor(b, b, b, b, b, b, b, b, b, b, int.class,
                    kotlin.jvm.internal.DefaultConstructorMarker.class).newInstance(compassEnabled,
                    indoorLevelPickerEnabled, mapToolbarEnabled, myLocationButtonEnabled, rotationGesturesEnabled,
                    scrollGesturesEnabled, scrollGesturesEnabledDuringRotateOrZoom, tiltGesturesEnabled,
                    zoomControlsEnabled, zoomGesturesEnabled, mask, marker);
        } catch (ReflectiveOperationException ex) {
            // Unlike a direct call of the library's constructor, an exception thrown inside
            // MapUiSettings arrives here wrapped twice, in InvocationTargetException and then
            // IllegalStateException.
            throw new IllegalStateException(ex);
        }
    }

    public static MapUiSettings real(Object x) { return x instanceof g2 ? ((g2) x).d : (MapUiSettings) x; }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o == this || (o instanceof g2 && ((g2) o).d.equals(d)); }
    @Override public int hashCode() { return d.hashCode(); }
}
