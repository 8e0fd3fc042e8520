/*
 * Suspending use case that returns whatever AddressBookRepository.getAddresses produces, typed as
 * a List of DeliveryAddress through the Continuation.
 */
package com.renmero.mobile.android.feature.address.book.domain.usecase;

import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository;

import java.util.List;

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import javax.inject.Inject;

public final class ClearAddressesUseCase {
    public static final int REPOSITORY_FLAG = AddressBookRepository.ADDRESS_BOOK_FLAGS;
    public final AddressBookRepository repository;

    @Inject
    public ClearAddressesUseCase(@NotNull AddressBookRepository addressBookRepository) {
        this.repository = addressBookRepository;
    }

    @Nullable
    public final Object clearAddresses(@NotNull Continuation<? super List<DeliveryAddress>> continuation) {
        // The repository's return value, including the COROUTINE_SUSPENDED marker when it
        // suspends, goes back to the caller unchanged.
        return this.repository.getAddresses(continuation);
    }
}
