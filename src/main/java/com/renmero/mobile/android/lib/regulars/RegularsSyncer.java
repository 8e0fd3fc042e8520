/*
 * Declares syncing one product as a regular against a cart id with its list analytics data, as a
 * coroutine call that takes a Continuation and returns an Object.
 */
package com.renmero.mobile.android.lib.regulars;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface RegularsSyncer {

    Object syncRegular(
            ProductItem productItem,
            UUID cartId,
            AnalyticsProductListData productListData,
            Continuation continuation
    );
}
