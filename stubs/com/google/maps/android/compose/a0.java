/*
 * Compose bridge: com.google.maps.android.compose.a0 is the renamed maps-compose GoogleMapKt.
 * h = GoogleMap. The callers' form has one boolean more after mergeDescendants (index 2) than the
 * library's: it is dropped, and the default mask loses its bit; the changed bits go as uncertain
 * (force bit kept). The renamed state and settings types are unwrapped to the real ones.
 * Not the project's own code.
 */
package com.google.maps.android.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import com.google.android.gms.maps.LocationSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class a0 {
    private a0() {}

    /** GoogleMap */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void h(Modifier modifier, boolean mergeDescendants, boolean unused, e cameraPositionState,
            String contentDescription, Function0 googleMapOptionsFactory, x1 properties, LocationSource locationSource,
            g2 uiSettings, IndoorStateChangeListener indoorStateChangeListener, Function1 onMapClick,
            Function1 onMapLongClick, Function0 onMapLoaded, Function0 onMyLocationButtonClick,
            Function1 onMyLocationClick, Function1 onPOIClick, PaddingValues contentPadding, p mapColorScheme,
            Function2 mapViewCreator, Function2 content, Composer composer, int changed, int changed1, int mask) {
        int realMask = (mask & 0b11) | ((mask >>> 3) << 2);
        GoogleMapKt.GoogleMap((Modifier) f0.unwrap(modifier), mergeDescendants, e.real(cameraPositionState),
                contentDescription, googleMapOptionsFactory, x1.real(properties), locationSource, g2.real(uiSettings),
                indoorStateChangeListener, onMapClick, onMapLongClick, onMapLoaded, onMyLocationButtonClick,
                onMyLocationClick, onPOIClick, contentPadding, p.real(mapColorScheme), mapViewCreator, content,
                composer, changed & 1, 0, realMask);
    }
}
