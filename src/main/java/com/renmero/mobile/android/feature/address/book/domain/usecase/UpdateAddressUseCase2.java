/*
 * Suspending use case whose updateAddress sends an optional address id and label to
 * AddressBookRepository.setDefaultAddress; a static helper can null either argument by bit mask
 * before calling it.
 */
package com.renmero.mobile.android.feature.address.book.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateAddressUseCase2 {
    public static final int REPOSITORY_FLAG = AddressBookRepository.ADDRESS_BOOK_FLAGS;
    public final AddressBookRepository repository;

    @Inject
    public UpdateAddressUseCase2(@NotNull AddressBookRepository addressBookRepository) {
        this.repository = addressBookRepository;
    }

    /**
     * Bit 1 of mask replaces addressId with null and bit 2 replaces label with null; for example
     * mask 3 calls updateAddress(null, null, continuation), while mask 2 keeps addressId and drops
     * label.
     */
    public static Object updateAddress$default(UpdateAddressUseCase2 updateAddressUseCase2, String addressId, String label, Continuation continuation, int mask, Object unused) {
        if ((mask & 1) != 0) {
            addressId = null;
        }
        if ((mask & 2) != 0) {
            label = null;
        }
        return updateAddressUseCase2.updateAddress(addressId, label, continuation);
    }

    @Nullable
    public final Object updateAddress(@Nullable String addressId, @Nullable String label, @NotNull Continuation continuation) {
        return this.repository.setDefaultAddress(addressId, label, continuation);
    }
}
