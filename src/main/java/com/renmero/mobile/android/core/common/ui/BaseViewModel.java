/*
 * Keeps two StateFlows for a screen. The first holds its state, changed by compare-and-set loops.
 * The second holds one-off actions wrapped in EventState, which observe delivers through a
 * StateObserver so that only content not yet handled reaches the callback. The public StateFlow
 * fields share the same objects as the mutable ones.
 */
package com.renmero.mobile.android.core.common.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.renmero.mobile.android.core.util.archcomponents.EventState;
import com.renmero.mobile.android.core.util.archcomponents.FlowLifecycleKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class BaseViewModel<State> extends ViewModel {
    public final StateFlow actionFlow;
    public final MutableStateFlow mutableActionFlow;
    public final MutableStateFlow mutableStateFlow;
    public final StateFlow stateFlow;

    public BaseViewModel(State initialState) {
        MutableStateFlow initialStateFlow = StateFlowKt.MutableStateFlow(initialState);
        this.mutableStateFlow = initialStateFlow;
        this.stateFlow = initialStateFlow;
        // The action flow starts with an EventState that carries no action.
        MutableStateFlow initialActionFlow = StateFlowKt.MutableStateFlow(new EventState(null, false));
        this.mutableActionFlow = initialActionFlow;
        this.actionFlow = initialActionFlow;
    }

    public final StateFlow getActions() {
        return this.actionFlow;
    }

    public final StateFlow<State> getState() {
        return this.stateFlow;
    }

    public final State currentState() {
        return (State) this.stateFlow.getValue();
    }

    public final State getCurrentState() {
        return currentState();
    }

    public final void observe(LifecycleOwner lifecycleOwner, Function1 onChanged) {
        // STARTED is passed as the lifecycle state for collection, and each EventState that is
        // collected goes to a StateObserver wrapping onChanged.
        FlowLifecycleKt.collectWhileActive(this.actionFlow, lifecycleOwner, Lifecycle.State.STARTED, new StateObserver(onChanged));
    }

    public final void postAction(Object action) {
        Object value;
        MutableStateFlow flow = this.mutableActionFlow;
        // Retries until compareAndSet succeeds. The old event is dropped, so a second post made
        // before collectors run replaces the first action.
        do {
            value = flow.getValue();
        } while (!flow.compareAndSet(value, new EventState(action, false)));
    }

    public final void updateState(Function1<? super State, ? extends State> onChanged) {
        MutableStateFlow flow = this.mutableStateFlow;
        // onChanged is called again on each lost race, so it may run more than once per update and
        // should not have side effects.
        while (true) {
            Object value = flow.getValue();
            if (flow.compareAndSet(value, onChanged.invoke((State) value))) {
                return;
            }
        }
    }
}
