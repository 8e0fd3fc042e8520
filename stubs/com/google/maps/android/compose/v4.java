/*
 * maps-compose bridge: com.google.maps.android.compose.v4 is the renamed MarkerKt: t0 =
 * rememberUpdatedMarkerState(position) (its state as z4), L = MarkerComposable (MarkerComposable-Khg_OnI:
 * keys, state, contentDescription, alpha, anchor and infoWindowAnchor as raw Offset longs, draggable, flat,
 * rotation, snippet, tag, title, visible, zIndex, the four marker callbacks, content), the composer and the
 * three ints of the real function handed on unchanged.
 */
package com.google.maps.android.compose;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import com.google.android.gms.maps.model.LatLng;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class v4 {
    private static MethodHandle markerComposable;

    private v4() {}

    /** rememberUpdatedMarkerState */
    public static z4 t0(LatLng position, Composer composer, int changed, int mask) {
        return new z4(MarkerKt.rememberUpdatedMarkerState(position, composer, changed, mask));
    }

    /** MarkerComposable-Khg_OnI */
    public static void L(Object[] keys, z4 state, String contentDescription, float alpha, long anchor, boolean draggable,
            boolean flat, long infoWindowAnchor, float rotation, String snippet, Object tag, String title,
            boolean visible, float zIndex, Function1 onClick, Function1 onInfoWindowClick, Function1 onInfoWindowClose,
            Function1 onInfoWindowLongClick, Function2 content, Composer composer, int changed, int changed1, int mask) {
        if (markerComposable == null) markerComposable = BridgeMh.find(MarkerKt.class, "MarkerComposable-Khg_OnI", 23);
        BridgeMh.call(markerComposable, keys, state == null ? null : state.real(), contentDescription, alpha, anchor,
                draggable, flat, infoWindowAnchor, rotation, snippet, tag, title, visible, zIndex, onClick,
                onInfoWindowClick, onInfoWindowClose, onInfoWindowLongClick, content, composer, changed, changed1, mask);
    }
}
