/*
 * maps-compose bridge: com.google.maps.android.compose.x1 is the renamed MapProperties (a final class):
 * x1 holds the real one. The compiled constructor is the real one (isBuildingEnabled, isIndoorEnabled,
 * isMyLocationEnabled, isTrafficEnabled, latLngBoundsForCameraTarget, mapStyleOptions, mapType,
 * maxZoomPreference, minZoomPreference), with or without the default mask and marker. j = $stable.
 */
package com.google.maps.android.compose;

import androidx.compose.runtime.Bridged;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;

public final class x1 implements Bridged {
    public static final int j = MapProperties.$stable;

    private final MapProperties d;

    public x1(boolean isBuildingEnabled, boolean isIndoorEnabled, boolean isMyLocationEnabled, boolean isTrafficEnabled,
            LatLngBounds latLngBoundsForCameraTarget, MapStyleOptions mapStyleOptions, Object mapType,
            float maxZoomPreference, float minZoomPreference, int mask, Object marker) {
        d = MapsBridge.construct(MapProperties.class, isBuildingEnabled, isIndoorEnabled, isMyLocationEnabled,
                isTrafficEnabled, latLngBoundsForCameraTarget, mapStyleOptions, mapType, maxZoomPreference,
                minZoomPreference, mask, null);
    }

    public x1(boolean isBuildingEnabled, boolean isIndoorEnabled, boolean isMyLocationEnabled, boolean isTrafficEnabled,
            LatLngBounds latLngBoundsForCameraTarget, MapStyleOptions mapStyleOptions, MapType mapType,
            float maxZoomPreference, float minZoomPreference) {
        d = new MapProperties(isBuildingEnabled, isIndoorEnabled, isMyLocationEnabled, isTrafficEnabled,
                latLngBoundsForCameraTarget, mapStyleOptions, mapType, maxZoomPreference, minZoomPreference);
    }

    @Override
    public Object real() {
        return d;
    }
}
