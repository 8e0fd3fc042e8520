/*
 * Suspending lookup of one address by its id, delegated to AddressBookRepository.fetchAddress with
 * the caller's Continuation.
 */
package com.renmero.mobile.android.feature.address.book.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetAddressUseCase {
    public static final int REPOSITORY_FLAG = AddressBookRepository.ADDRESS_BOOK_FLAGS;
    public final AddressBookRepository repository;

    @Inject
    public GetAddressUseCase(@NotNull AddressBookRepository addressBookRepository) {
        this.repository = addressBookRepository;
    }

    @Nullable
    public final Object getAddress(@NotNull String addressId, @NotNull Continuation continuation) {
        // Returns the repository value as is, so a suspension marker or any result from
        // fetchAddress reaches the caller unchanged; addressId is not checked here.
        return this.repository.fetchAddress(addressId, continuation);
    }
}
