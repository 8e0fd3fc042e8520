/*
 * Holds the AccessibilityManager and the listener that registerAccessibilityListener added, so
 * that dispose() can later remove that exact listener from the same manager.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.runtime.s0;

public final class AccessibilityListenerEffect implements s0 {
    public final AccessibilityManager.AccessibilityStateChangeListener listener;
    public final AccessibilityManager manager;

    public AccessibilityListenerEffect(AccessibilityManager manager, AccessibilityManager.AccessibilityStateChangeListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override // androidx.compose.runtime.s0
    public void dispose() {
        // Removes the same listener object that was added, so the banner's accessibility state is
        // no longer updated by it.
        this.manager.removeAccessibilityStateChangeListener(this.listener);
    }
}
