package com.renmero.mobile.android.lib.basket.ui;

import kotlin.coroutines.f;

public interface SuspendingAction {
    /**
     * Suspending call seen from Java: the continuation is passed in last.
     */
    Object performAsync(f continuation);
}
