/*
 * The contract the recommend effect depends on. It exposes a StateFlow of query events to collect,
 * takes bindLifecycle on each resume and onDismissed on pause or dispose, and adds products within
 * a given scope.
 */
package com.renmero.mobile.android.lib.product.recommend;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.util.archcomponents.EventState;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.CoroutineScope;

public interface RecommendProductsHost {
    void addProduct(ProductItem productItem, CoroutineScope scope);

    void bindLifecycle(CoroutineScope scope);

    StateFlow<EventState<String>> getRecommendations();

    void onDismissed();
}
