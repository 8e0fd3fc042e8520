/*
 * Callback receiving each visibility change as a single boolean.
 */
package com.renmero.mobile.android.lib.rokt;

public interface RoktVisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
