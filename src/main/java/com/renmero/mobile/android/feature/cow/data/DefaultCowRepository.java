/*
 * Implements CowRepository by passing every call straight to CowRemoteDataSource. Arguments and
 * the continuation go through unchanged, and the data source's return value comes back, which may
 * be the suspension marker. Method names differ from the calls they reach: fetchCow gets the cow,
 * updateCow adds a promoted product, createCow removes one, and deleteCow fetches the checkout
 * walk.
 */
package com.renmero.mobile.android.feature.cow.data;

import com.renmero.mobile.android.feature.cow.data.datasource.network.CowRemoteDataSource;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.feature.cow.data.dto.FreeGiftUpdateDto;
import com.renmero.mobile.android.feature.cow.domain.model.CartCheckoutWalk;
import com.renmero.mobile.android.feature.cow.domain.model.CheckoutWalkPages;
import com.renmero.mobile.core.basket.domain.model.Basket;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import javax.inject.Inject;

public final class DefaultCowRepository implements CowRepository {

    public static final int defaultLimit = CowRemoteDataSource.mapperVersion;

    /**
     * Sole collaborator; this class adds no caching, retry or error mapping, so failures reach
     * callers inside the Result just as the data source produced them.
     */
    public final CowRemoteDataSource dataSource;

    @Inject
    public DefaultCowRepository(CowRemoteDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Object fetchCow(Continuation<? super Result<CheckoutWalkPages, ? extends Throwable>> continuation) {
        return dataSource.getCow(continuation);
    }

    @Override
    public Object updateCow(UUID uuid, FreeGiftUpdateDto upsertFreeGift, Continuation<? super Result<Basket, ? extends Throwable>> continuation) {
        return dataSource.addPromotedProduct(uuid, upsertFreeGift, continuation);
    }

    @Override
    public Object createCow(UUID uuid, FreeGiftUpdateDto delete, Continuation<? super Result<Basket, ? extends Throwable>> continuation) {
        return dataSource.removePromotedProduct(uuid, delete, continuation);
    }

    @Override
    public Object deleteCow(Continuation<? super Result<CartCheckoutWalk, ? extends Throwable>> continuation) {
        return dataSource.getCheckoutWalk(continuation);
    }
}
