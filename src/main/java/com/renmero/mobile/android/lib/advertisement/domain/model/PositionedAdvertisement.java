/*
 * Adds a grid position to an advertisement; because it is an Integer it can be null.
 */
package com.renmero.mobile.android.lib.advertisement.domain.model;

public interface PositionedAdvertisement extends Advertisement {
    Integer getPosition();
}
