/*
 * Wraps InstantShopRepository for the domain layer. execute forwards the UUID and coroutine
 * Continuation unchanged to getInstantShop and returns its result, which follows the Kotlin
 * suspend convention.
 */
package com.renmero.mobile.android.feature.instantshop.domain.usecase;

import com.renmero.mobile.android.feature.instantshop.data.InstantShopRepository;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public final class GetInstantShopUseCase {
    public final InstantShopRepository repository;

    public GetInstantShopUseCase(InstantShopRepository instantShopRepository) {
        this.repository = instantShopRepository;
    }

    public final Object execute(UUID uuid, Continuation continuation) {
        return this.repository.getInstantShop(uuid, continuation);
    }
}
