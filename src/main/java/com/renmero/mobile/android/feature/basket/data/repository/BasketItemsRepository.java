/*
 * Contract for basket access: getBasket returns the current basket directly, while refreshBasket
 * and updateItems take a Continuation and may return the suspension marker.
 */
package com.renmero.mobile.android.feature.basket.data.repository;

import java.util.List;
import java.util.UUID;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.core.basket.domain.model.Basket;

public interface BasketItemsRepository {

    Basket getBasket();

    @Nullable
    Object refreshBasket(@NonNull kotlin.coroutines.Continuation continuation);

    @Nullable
    Object updateItems(@NonNull UUID uuid, @NonNull List list, @NonNull kotlin.coroutines.Continuation continuation);
}
