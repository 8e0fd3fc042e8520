/*
 * Forwards a UUID to the injected CheckoutApi's removeItem call, passing null as its second
 * argument, and returns whatever that call returns; the Continuation parameter and Object return
 * follow Kotlin's suspend-function calling convention.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.UUID;
import javax.inject.Inject;

public final class CheckoutFetchUseCase2 {

    @NotNull
    public final CheckoutApi networkDataSource;

    @Inject
    public CheckoutFetchUseCase2(@NotNull CheckoutApi networkDataSource) {
        this.networkDataSource = networkDataSource;
    }

    @Nullable
    public final Object fetchByUuid(@NotNull UUID uuid, @NotNull Continuation continuation) {
        return this.networkDataSource.removeItem(uuid, null, continuation);
    }
}
