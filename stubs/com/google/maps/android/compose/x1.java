/*
 * Compose bridge: com.google.maps.android.compose.x1 is the renamed maps-compose MapProperties (a final class,
 * so x1 holds the real one, built with the same constructor arguments; x1.real(x) unwraps it). j = $stable.
 * Not the project's own code.
 */
package com.google.maps.android.compose;

import androidx.compose.runtime.Bridged;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;

public final class x1 implements Bridged {
    public static final int j = MapProperties.$stable;

    private final MapProperties d;

    /** The constructor with the default mask. */
    public x1(boolean isBuildingEnabled, boolean isIndoorEnabled, boolean isMyLocationEnabled,
            boolean isTrafficEnabled, LatLngBounds latLngBoundsForCameraTarget, MapStyleOptions mapStyleOptions,
            MapType mapType, float maxZoomPreference, float minZoomPreference, int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The library's synthetic default-mask constructor, which Java source cannot name.
        try {
            d = MapProperties.class.getDeclaredConstructor(boolean.class, boolean.class, boolean.class, boolean.class,
                    LatLngBounds.class, MapStyleOptions.class, MapType.class, float.class, float.class, int.class,
                    kotlin.jvm.internal.DefaultConstructorMarker.class).newInstance(isBuildingEnabled, isIndoorEnabled,
                    isMyLocationEnabled, isTrafficEnabled, latLngBoundsForCameraTarget, mapStyleOptions, mapType,
                    maxZoomPreference, minZoomPreference, mask, marker);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static MapProperties real(Object x) { return x instanceof x1 ? ((x1) x).d : (MapProperties) x; }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o == this || (o instanceof x1 && ((x1) o).d.equals(d)); }
    @Override public int hashCode() { return d.hashCode(); }
}
