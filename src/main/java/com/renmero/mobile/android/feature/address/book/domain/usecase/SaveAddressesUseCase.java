/*
 * Suspending use case that passes a raw List of addresses to AddressBookRepository.syncAddresses
 * along with the caller's Continuation.
 */
package com.renmero.mobile.android.feature.address.book.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaveAddressesUseCase {
    public static final int REPOSITORY_FLAG = AddressBookRepository.ADDRESS_BOOK_FLAGS;
    public final AddressBookRepository repository;

    @Inject
    public SaveAddressesUseCase(@NotNull AddressBookRepository addressBookRepository) {
        this.repository = addressBookRepository;
    }

    @Nullable
    public final Object saveAddresses(@NotNull List addresses, @NotNull Continuation continuation) {
        // The list reference is handed over without checks, and the repository's return value, or
        // its suspension marker, goes back unchanged.
        return this.repository.syncAddresses(addresses, continuation);
    }
}
