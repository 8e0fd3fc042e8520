package com.renmero.mobile.android.lib.product.recommend;

import com.renmero.mobile.android.core.util.archcomponents.EventState;
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsViewState.RecommendationsState;
import com.renmero.mobile.android.lib.product.recommend.analytics.RelatedProductsTracker;

import kotlinx.coroutines.flow.a0;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.r0;

/**
 * Exposes recommendation state and query events as read-only flows over private mutable ones. Only
 * this class writes them.
 */
public final class RecommendProductsViewModel {
    public static final int ANALYTICS_VERSION = RelatedProductsTracker.VERSION;

    public final RelatedProductsTracker analytics;

    public final a0<RecommendationsState> mutableStateFlow;

    public final p0<RecommendationsState> stateFlow;

    public final a0<EventState<String>> mutableQueryFlow;

    public final p0<EventState<String>> queryFlow;

    public RecommendProductsViewModel(RelatedProductsTracker relatedProductsTracker) {
        this.analytics = relatedProductsTracker;
        // State starts as Empty until the first updateState.
        a0<RecommendationsState> mutableState = r0.a(RecommendationsState.Empty.INSTANCE);
        this.mutableStateFlow = mutableState;
        this.stateFlow = kotlinx.coroutines.flow.h.c(mutableState);
        // The query starts as an event with null content, so observers get nothing to act on
        // before onQueryChanged.
        a0<EventState<String>> mutableQuery = r0.a(new EventState(null, false, 2, null));
        this.mutableQueryFlow = mutableQuery;
        this.queryFlow = kotlinx.coroutines.flow.h.c(mutableQuery);
    }

    public final p0<RecommendationsState> getState() {
        return this.stateFlow;
    }

    public final p0<EventState<String>> getQuery() {
        return this.queryFlow;
    }

    public final void updateState(RecommendProductsViewState recommendProductsViewState) {
        RecommendationsState state = recommendProductsViewState.toState();
        a0<RecommendationsState> flow = this.mutableStateFlow;
        do {
        } while (!flow.j(flow.getValue(), state));
        // An impression is tracked on every updateState that yields Success, even when the same
        // state is set again.
        if (state instanceof RecommendationsState.Success) {
            this.analytics.trackImpression(((RecommendationsState.Success) state).getProductItem().getRetailerProductId());
        }
    }

    /**
     * Every call stores a fresh EventState, even when the query text is unchanged.
     */
    public final void onQueryChanged(String str) {
        a0<EventState<String>> flow = this.mutableQueryFlow;
        do {
        } while (!flow.j(flow.getValue(), new EventState(str, false, 2, null)));
        // Reads state after the query update. A click is tracked only while state is Success, with
        // its recommendation count.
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
