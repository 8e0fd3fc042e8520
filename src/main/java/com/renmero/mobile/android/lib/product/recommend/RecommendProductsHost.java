package com.renmero.mobile.android.lib.product.recommend;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.util.archcomponents.EventState;

import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.q0;

/**
 * Callbacks the recommendations effect relies on: lifecycle binding, query events and dismissal.
 */
public interface RecommendProductsHost {
    void addProduct(ProductItem productItem, q0 scope);

    void bindLifecycle(q0 scope);

    p0<EventState<String>> getRecommendations();

    void onDismissed();
}
