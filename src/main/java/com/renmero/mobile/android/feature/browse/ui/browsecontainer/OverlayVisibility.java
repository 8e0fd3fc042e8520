package com.renmero.mobile.android.feature.browse.ui.browsecontainer;

import kotlinx.coroutines.flow.e0;
import kotlinx.coroutines.flow.g0;
import kotlinx.coroutines.flow.h;
import kotlinx.coroutines.flow.z;

public final class OverlayVisibility {
    public final z visibilityFlow;
    public final e0 visibility;

    public OverlayVisibility() {
        // Buffer of one that drops the oldest value, so each show or hide replaces the previous
        // one and emitting never waits.
        z b = g0.b(1, 0, kotlinx.coroutines.channels.a.DROP_OLDEST, 2, null);
        this.visibilityFlow = b;
        this.visibility = h.b(b);
    }

    public final void hide() {
        this.visibilityFlow.b(Boolean.FALSE);
    }

    public final e0 getVisibility() {
        return this.visibility;
    }

    public final void show() {
        this.visibilityFlow.b(Boolean.TRUE);
    }
}
