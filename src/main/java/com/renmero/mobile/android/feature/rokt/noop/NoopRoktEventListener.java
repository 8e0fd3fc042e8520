/*
 * RoktVisibilityListener whose onVisibilityChanged ignores every call, so visibility changes have
 * no effect.
 */
package com.renmero.mobile.android.feature.rokt.noop;

import com.renmero.mobile.android.lib.rokt.RoktVisibilityListener;

public final class NoopRoktEventListener implements RoktVisibilityListener {
    @Override // com.renmero.mobile.android.lib.rokt.RoktVisibilityListener
    public void onVisibilityChanged(boolean visible) {
    }
}
