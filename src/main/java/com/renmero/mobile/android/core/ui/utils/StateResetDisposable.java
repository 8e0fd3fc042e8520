package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.runtime.q2;
import androidx.compose.runtime.s0;

/**
 * Clears the shown flag when disposed, unless fireOnce is set.
 */
public final class StateResetDisposable implements s0 {
    public final q2 shownState;
    public final boolean fireOnce;

    public StateResetDisposable(q2 shownState, boolean fireOnce) {
        this.shownState = shownState;
        this.fireOnce = fireOnce;
    }

    @Override // androidx.compose.runtime.s0
    public void dispose() {
        // With fireOnce the flag is kept, so coming back into view does not call onShown again.
        if (!this.fireOnce) {
            ShownKt.resetFlag(this.shownState, false);
        }
    }
}
