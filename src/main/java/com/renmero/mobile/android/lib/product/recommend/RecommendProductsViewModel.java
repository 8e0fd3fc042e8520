/*
 * A singleton holder of recommendation UI state and a query event, each kept in a MutableStateFlow
 * and exposed read-only through getState and getQuery. updateState publishes the state that a
 * RecommendProductsViewState chooses. onQueryChanged publishes a new query event. Each method
 * reports to the injected RelatedProductsTracker when the relevant state is a Success.
 */
package com.renmero.mobile.android.lib.product.recommend;

import com.renmero.mobile.android.core.util.archcomponents.EventState;
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsViewState.RecommendationsState;
import com.renmero.mobile.android.lib.product.recommend.analytics.RelatedProductsTracker;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@javax.inject.Singleton
public final class RecommendProductsViewModel {
    public static final int ANALYTICS_VERSION = RelatedProductsTracker.$stable;

    public final RelatedProductsTracker analytics;

    public final MutableStateFlow<RecommendationsState> mutableStateFlow;

    public final StateFlow<RecommendationsState> stateFlow;

    public final MutableStateFlow<EventState<String>> mutableQueryFlow;

    public final StateFlow<EventState<String>> queryFlow;

    @javax.inject.Inject
    public RecommendProductsViewModel(RelatedProductsTracker relatedProductsTracker) {
        this.analytics = relatedProductsTracker;
        // Starts as Empty, so collectors get a value before any call to updateState.
        MutableStateFlow<RecommendationsState> mutableState = StateFlowKt.MutableStateFlow(RecommendationsState.Empty.INSTANCE);
        this.mutableStateFlow = mutableState;
        this.stateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableState);
        // Starts with a null query, so readers see no query until onQueryChanged.
        MutableStateFlow<EventState<String>> mutableQuery = StateFlowKt.MutableStateFlow(new EventState(null, false));
        this.mutableQueryFlow = mutableQuery;
        this.queryFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableQuery);
    }

    public final StateFlow<RecommendationsState> getState() {
        return this.stateFlow;
    }

    public final StateFlow<EventState<String>> getQuery() {
        return this.queryFlow;
    }

    public final void updateState(RecommendProductsViewState recommendProductsViewState) {
        RecommendationsState state = recommendProductsViewState.getStateToShow();
        MutableStateFlow<RecommendationsState> flow = this.mutableStateFlow;
        // The empty loop retries compareAndSet until it wins. The new value never depends on the
        // old one, so the outcome equals a plain set.
        do {
        } while (!flow.compareAndSet(flow.getValue(), state));
        // An impression is tracked on every call that publishes a Success, even one equal to the
        // current state.
        if (state instanceof RecommendationsState.Success) {
            this.analytics.trackImpression(((RecommendationsState.Success) state).getProductItem().getRetailerProductId());
        }
    }

    public final void onQueryChanged(String str) {
        MutableStateFlow<EventState<String>> flow = this.mutableQueryFlow;
        do {
        } while (!flow.compareAndSet(flow.getValue(), new EventState(str, false)));
        // The click uses the state at the time of the call, and any state other than Success logs
        // nothing. Example: a Success with 5 recommendations and the query "milk" calls
        // trackClick("milk", 5).
        RecommendationsState value = this.mutableStateFlow.getValue();
        RecommendationsState.Success success = null;
        if (value instanceof RecommendationsState.Success) {
            success = (RecommendationsState.Success) value;
        }
        if (success != null) {
            this.analytics.trackClick(str, success.getRecommendations().size());
        }
    }
}
