package com.renmero.mobile.android.feature.address.map.ui;

import androidx.lifecycle.compose.s;
import androidx.lifecycle.compose.t;

import kotlin.jvm.functions.Function0;

/**
 * Implements t by invoking onExit every time a() is called.
 */
public final class SideEffectDisposable implements t {
    public final s scope;
    public final Function0 onExit;

    public SideEffectDisposable(s scope, Function0 function0) {
        this.scope = scope;
        this.onExit = function0;
    }

    @Override
    public void a() {
        this.onExit.invoke();
    }
}
