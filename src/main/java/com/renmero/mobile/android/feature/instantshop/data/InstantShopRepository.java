/*
 * Declares a lookup in Kotlin suspend form: getInstantShop takes a UUID and a Continuation and
 * returns Object.
 */
package com.renmero.mobile.android.feature.instantshop.data;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface InstantShopRepository {
    Object getInstantShop(UUID uuid, Continuation continuation);
}
