/*
 * Holds the exit callback of a lifecycle start effect and invokes onExit when Compose runs its
 * stop-or-dispose step; it also keeps the scope it was created with.
 */
package com.renmero.mobile.android.feature.address.map.ui;

import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult;

import kotlin.jvm.functions.Function0;

public final class SideEffectDisposable implements LifecycleStopOrDisposeEffectResult {
    public final LifecycleStartStopEffectScope scope;
    public final Function0 onExit;

    public SideEffectDisposable(LifecycleStartStopEffectScope scope, Function0 function0) {
        this.scope = scope;
        this.onExit = function0;
    }

    @Override
    public void runStopOrDisposeEffect() {
        this.onExit.invoke();
    }
}
