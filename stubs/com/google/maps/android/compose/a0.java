/*
 * maps-compose bridge: com.google.maps.android.compose.a0 is the renamed GoogleMapKt: h = GoogleMap. The
 * compiled call has one boolean more than maps-compose 7.0.0's GoogleMap, after mergeDescendants (every
 * caller passes false and defaults it); h drops it and hands the rest on (modifier, mergeDescendants,
 * cameraPositionState, contentDescription, googleMapOptionsFactory, properties, locationSource, uiSettings,
 * indoorStateChangeListener, onMapClick, onMapLongClick, onMapLoaded, onMyLocationButtonClick,
 * onMyLocationClick, onPOIClick, contentPadding, mapColorScheme, mapViewCreator, content) with the renamed
 * state and settings unwrapped. The default mask loses that parameter's bit; the changed flags keep only
 * the force bit, so GoogleMap compares every argument itself.
 */
package com.google.maps.android.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.LocationSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class a0 {
    private a0() {}

    /** GoogleMap */
    public static void h(Modifier modifier, boolean mergeDescendants, boolean dropped, e cameraPositionState,
            String contentDescription, Function0 googleMapOptionsFactory, x1 properties, Object locationSource,
            g2 uiSettings, Object indoorStateChangeListener, Function1 onMapClick, Function1 onMapLongClick,
            Function0 onMapLoaded, Function0 onMyLocationButtonClick, Function1 onMyLocationClick,
            Function1 onPOIClick, Object contentPadding, p mapColorScheme, Function2 mapViewCreator, Object content,
            Composer composer, int changed, int changed1, int mask) {
        int realMask = (mask & 0b11) | ((mask >>> 3) << 2);
        GoogleMapKt.GoogleMap(modifier == null ? null : androidx.compose.ui.r.real(modifier), mergeDescendants,
                cameraPositionState == null ? null : (CameraPositionState) cameraPositionState.real(),
                contentDescription, (Function0<GoogleMapOptions>) googleMapOptionsFactory,
                properties == null ? null : (MapProperties) properties.real(), (LocationSource) locationSource,
                uiSettings == null ? null : (MapUiSettings) uiSettings.real(),
                (IndoorStateChangeListener) indoorStateChangeListener, onMapClick, onMapLongClick, onMapLoaded,
                onMyLocationButtonClick, onMyLocationClick, onPOIClick, (PaddingValues) contentPadding,
                mapColorScheme == null ? null : (ComposeMapColorScheme) mapColorScheme.real(), mapViewCreator,
                (Function2) content, composer, changed & 1, 0, realMask);
    }
}
