/*
 * Compose bridge: com.google.maps.android.compose.v4 is the renamed maps-compose MarkerKt.
 * K = Marker-qld6geY, L = MarkerComposable-Khg_OnI (through method handles with the caller's composer and
 * ints), t0 = rememberUpdatedMarkerState; the renamed MarkerState z4 is unwrapped and wrapped.
 * Not the project's own code.
 */
package com.google.maps.android.compose;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the marker composables to MarkerKt through BridgeMh with the caller's composer and
 * change flags, unwrapping each z4 to the MarkerState it holds; t0 wraps the remembered state in a
 * fresh z4.
 */
public final class v4 {
    private v4() {}

    /** Marker-qld6geY */
    public static void K(z4 state, String contentDescription, float alpha, long anchor, boolean draggable,
            boolean flat, BitmapDescriptor icon, long infoWindowAnchor, float rotation, String snippet, Object tag,
            String title, boolean visible, float zIndex, Function1 onClick, Function1 onInfoWindowClick,
            Function1 onInfoWindowClose, Function1 onInfoWindowLongClick, Composer composer, int changed,
            int changed1, int mask) {
        BridgeMh.call(BridgeMh.find(MarkerKt.class, "Marker-qld6geY", 22), z4.real(state), contentDescription, alpha,
                anchor, draggable, flat, icon, infoWindowAnchor, rotation, snippet, tag, title, visible, zIndex, onClick,
                onInfoWindowClick, onInfoWindowClose, onInfoWindowLongClick, composer, changed, changed1, mask);
    }

    /** MarkerComposable-Khg_OnI */
    public static void L(Object[] keys, z4 state, String contentDescription, float alpha, long anchor,
            boolean draggable, boolean flat, long infoWindowAnchor, float rotation, String snippet, Object tag,
            String title, boolean visible, float zIndex, Function1 onClick, Function1 onInfoWindowClick,
            Function1 onInfoWindowClose, Function1 onInfoWindowLongClick, Function2 content, Composer composer,
            int changed, int changed1, int mask) {
        BridgeMh.call(BridgeMh.find(MarkerKt.class, "MarkerComposable-Khg_OnI", 23), keys, z4.real(state),
                contentDescription, alpha, anchor, draggable, flat, infoWindowAnchor, rotation, snippet, tag, title,
                visible, zIndex, onClick, onInfoWindowClick, onInfoWindowClose, onInfoWindowLongClick, content, composer,
                changed, changed1, mask);
    }

    /** rememberUpdatedMarkerState */
    public static z4 t0(LatLng position, Composer composer, int changed, int mask) {
        return z4.of(MarkerKt.rememberUpdatedMarkerState(position, composer, changed, mask));
    }
}
