/*
 * Holds one lifecycle and the observer that ShownKt.observeLifecycle added to it, so disposing
 * removes exactly that observer from that lifecycle.
 */
package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.runtime.s0;
import androidx.lifecycle.Lifecycle;

/**
 * Removes the lifecycle observer when disposed.
 */
public final class LifecycleObserverDisposable implements s0 {
    public final Lifecycle lifecycle;
    public final androidx.lifecycle.LifecycleEventObserver observer;

    public LifecycleObserverDisposable(Lifecycle lifecycle, androidx.lifecycle.LifecycleEventObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override // androidx.compose.runtime.s0
    public void dispose() {
        this.lifecycle.removeObserver(this.observer);
    }
}
