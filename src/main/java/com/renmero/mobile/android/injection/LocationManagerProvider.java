/*
 * Static factory helper that returns the location system service from SystemServicesModule.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocationManagerProvider implements Factory {
    public static LocationManager provideLocationManager(Context context) {
        // Uses the non-static module method through INSTANCE; a null service throws
        // NullPointerException.
        Object inject = Preconditions.checkNotNullFromProvides(SystemServicesModule.INSTANCE.provideLocationManager(context));
        return (LocationManager)inject;
    }
}
