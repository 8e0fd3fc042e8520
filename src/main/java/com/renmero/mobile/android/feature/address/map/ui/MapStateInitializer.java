package com.renmero.mobile.android.feature.address.map.ui;

import com.google.maps.android.compose.e;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Creates a camera position state and hands it to the initializer before returning it.
public final class MapStateInitializer implements Function0 {

    public final Function1 initializer;

    public MapStateInitializer(Function1 initializer) {
        this.initializer = initializer;
    }

    @Override
    public final e invoke() {
        // The initializer runs before the state is returned, so the first read already holds the
        // position the initializer set.
        e cameraPositionState = e.a.c(e.i, null, 1, null);
        this.initializer.invoke(cameraPositionState);
        return cameraPositionState;
    }
}
