package com.renmero.mobile.android.feature.address.map.ui;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Creates a camera position state and hands it to the initializer before returning it.
public final class MapStateInitializer implements Function0 {

    public final Function1 initializer;

    public MapStateInitializer(Function1 initializer) {
        this.initializer = initializer;
    }

    @Override
    public final CameraPositionState invoke() {
        // The initializer runs before the state is returned, so the first read already holds the
        // position the initializer set.
        CameraPositionState cameraPositionState = CameraPositionState.Companion.invoke(new CameraPosition(new LatLng(0.0, 0.0), 0.0f, 0.0f, 0.0f));
        this.initializer.invoke(cameraPositionState);
        return cameraPositionState;
    }
}
