/*
 * Checked exception signalling that the current location could not be obtained, with a fixed
 * message.
 */
package com.renmero.mobile.android.feature.address.util;

public final class LocationUnavailableException extends Exception {
    public LocationUnavailableException() {
        super("Current location is unavailable");
    }
}
