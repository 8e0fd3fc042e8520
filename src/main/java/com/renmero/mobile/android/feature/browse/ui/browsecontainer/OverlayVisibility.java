/*
 * Broadcasts the most recently requested overlay visibility as a shared flow of Boolean. show
 * pushes true, hide pushes false, and getVisibility exposes a read-only view of the flow.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class OverlayVisibility {
    public final MutableSharedFlow visibilityFlow;
    public final SharedFlow visibility;

    @javax.inject.Inject
    public OverlayVisibility() {
        // A replay of 1 with DROP_OLDEST keeps only the newest value, so tryEmit never fails and
        // each new collector gets the last show or hide at once.
        MutableSharedFlow b = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
        this.visibilityFlow = b;
        this.visibility = FlowKt.asSharedFlow(b);
    }

    public final void hide() {
        this.visibilityFlow.tryEmit(Boolean.FALSE);
    }

    public final SharedFlow getVisibility() {
        return this.visibility;
    }

    public final void show() {
        this.visibilityFlow.tryEmit(Boolean.TRUE);
    }
}
