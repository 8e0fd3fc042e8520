/*
 * Clears a ViewBindingProperty's cached binding when the lifecycle it observes is destroyed, so
 * the next read builds a fresh binding from the current view.
 */
package com.renmero.mobile.android.core.util;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BindingClearObserver implements DefaultLifecycleObserver {
    public final ViewBindingProperty viewBindingProperty;

    public BindingClearObserver(ViewBindingProperty viewBindingProperty2) {
        this.viewBindingProperty = viewBindingProperty2;
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        ViewBindingProperty.setBinding(this.viewBindingProperty, null);
    }
}
