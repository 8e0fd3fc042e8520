/*
 * Exposes the repository's SharedFlow of AddressActionType events, the same type that
 * AddAddressUseCase passes to emitEvent.
 */
package com.renmero.mobile.android.feature.address.book.domain.usecase;

import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository;

import com.renmero.mobile.android.feature.address.book.ui.AddressActionType;

import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class ObserveAddressesUseCase {
    public static final int REPOSITORY_FLAG = AddressBookRepository.ADDRESS_BOOK_FLAGS;
    public final AddressBookRepository repository;

    @Inject
    public ObserveAddressesUseCase(@NotNull AddressBookRepository addressBookRepository) {
        this.repository = addressBookRepository;
    }

    @NotNull
    public final SharedFlow<AddressActionType> observeAddresses() {
        // Does not suspend and does no work itself; each call returns what getEvents returns, and
        // collection happens in the caller.
        return this.repository.getEvents();
    }
}
