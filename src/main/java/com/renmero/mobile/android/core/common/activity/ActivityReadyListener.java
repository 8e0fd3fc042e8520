/*
 * Single-method callback, onReady, taking no arguments and returning nothing.
 */
package com.renmero.mobile.android.core.common.activity;

public interface ActivityReadyListener {
    void onReady();
}
