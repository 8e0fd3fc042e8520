/*
 * Returns the distance in meters between two coordinate pairs, using Location.distanceBetween.
 */
package com.renmero.mobile.android.feature.address.map.domain;

import android.location.Location;

public final class DistanceCalculator {
    @javax.inject.Inject public DistanceCalculator() {}
    public final float distanceMeters(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        // A one-element array receives only the distance; distanceBetween fills bearings only into
        // longer arrays.
        float[] results = new float[1];
        Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, results);
        return results[0];
    }
}
