package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.runtime.q2;
import androidx.compose.runtime.s0;

/**
 * Clears the shown flag when disposed.
 */
public final class StateResetDisposable implements s0 {
    public final q2 shownState;

    public StateResetDisposable(q2 shownState) {
        this.shownState = shownState;
    }

    @Override // androidx.compose.runtime.s0
    public void dispose() {
        // Once the flag is false, a later effect pass with fireOnce set calls onShown again.
        ShownKt.resetFlag(this.shownState, false);
    }
}
