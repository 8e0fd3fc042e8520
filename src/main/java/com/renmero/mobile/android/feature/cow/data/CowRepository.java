/*
 * Suspending repository contract for the cow feature. Each of the four methods takes a Kotlin
 * Continuation and returns Object, since a suspended call hands back the coroutine marker. Results
 * are typed as Result with a value type and a Throwable type. fetchCow yields CheckoutWalkPages,
 * updateCow and createCow take a UUID plus FreeGiftUpdateDto and yield a Basket, and deleteCow
 * yields a CartCheckoutWalk.
 */
package com.renmero.mobile.android.feature.cow.data;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.feature.cow.data.dto.FreeGiftUpdateDto;
import com.renmero.mobile.android.feature.cow.domain.model.CartCheckoutWalk;
import com.renmero.mobile.android.feature.cow.domain.model.CheckoutWalkPages;
import com.renmero.mobile.core.basket.domain.model.Basket;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface CowRepository {

    Object fetchCow(Continuation<? super Result<CheckoutWalkPages, ? extends Throwable>> continuation);

    Object updateCow(UUID uuid, FreeGiftUpdateDto upsertFreeGift, Continuation<? super Result<Basket, ? extends Throwable>> continuation);

    Object createCow(UUID uuid, FreeGiftUpdateDto delete, Continuation<? super Result<Basket, ? extends Throwable>> continuation);

    Object deleteCow(Continuation<? super Result<CartCheckoutWalk, ? extends Throwable>> continuation);
}
