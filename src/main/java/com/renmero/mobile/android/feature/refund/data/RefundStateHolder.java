/*
 * Holds the refund state in a MutableStateFlow and exposes it read-only through state and
 * getState. Each update method rewrites one part of the state in a compare-and-set loop and copies
 * the rest. This way a config update and an items update that race each other both survive.
 */
package com.renmero.mobile.android.feature.refund.data;

import com.renmero.mobile.android.feature.refund.domain.model.RefundRequestConfig;
import com.renmero.mobile.android.feature.refund.domain.model.RefundSummaryData;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@javax.inject.Singleton
public final class RefundStateHolder {
    @javax.inject.Inject
    public RefundStateHolder() {
    }

    public static final int FLAGS = 0;

    public final MutableStateFlow<RefundState> mutableState = StateFlowKt.MutableStateFlow(new RefundState());
    public final StateFlow<RefundState> state = mutableState;

    /**
     * Empties the selected products and drops the summary but keeps the current config, unlike
     * clear, which replaces the whole state.
     */
    public final void reset() {
        updateItems(CollectionsKt.emptyList(), null);
    }

    public final StateFlow<RefundState> getState() {
        return state;
    }

    public final void clear() {
        mutableState.setValue(new RefundState());
    }

    public final void updateRefund(RefundRequestConfig config) {
        MutableStateFlow stateFlow = this.mutableState;
        // Retries until the state is swapped atomically.
        while (true) {
            Object current = stateFlow.getValue();
            // Only the config changes here. If another update lands between getValue and
            // compareAndSet, the swap fails and the loop rereads, so that update isn't lost.
            if (stateFlow.compareAndSet(current, ((RefundState) current).copy(config, ((RefundState) current).getSelectedProducts(), ((RefundState) current).getSummary()))) {
                return;
            }
        }
    }

    public final void updateItems(List items, RefundSummaryData summary) {
        MutableStateFlow stateFlow = this.mutableState;
        // Retries until the state is swapped atomically.
        while (true) {
            Object current = stateFlow.getValue();
            // Keeps the current config and replaces both the selected products and the summary, so
            // a null summary clears it.
            if (stateFlow.compareAndSet(current, ((RefundState) current).copy(((RefundState) current).getConfig(), items, summary))) {
                return;
            }
        }
    }
}
