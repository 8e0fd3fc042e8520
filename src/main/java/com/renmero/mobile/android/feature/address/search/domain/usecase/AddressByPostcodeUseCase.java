/*
 * Fetches address book entries for a postcode string; fetch passes the string and continuation
 * straight to searchMapAddresses and returns its result.
 */
package com.renmero.mobile.android.feature.address.search.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.address.search.data.AddressBookSearchRepository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddressByPostcodeUseCase {

    @NotNull
    public final AddressBookSearchRepository repository;
    /**
     * Holds only the address book flag, matching the one repository this class uses.
     */
    public static final int sourceFlags = AddressBookSearchRepository.BOOK_SOURCE_FLAG;

    @Inject
    public AddressByPostcodeUseCase(@NotNull AddressBookSearchRepository addressBookSearchRepository) {
        this.repository = addressBookSearchRepository;
    }

    @Nullable
    public final Object fetch(@NotNull String str, @NotNull Continuation continuation) {
        return this.repository.searchMapAddresses(str, continuation);
    }
}
