/*
 * Forwards an address action to the repository's event emitter as a suspending call, passing the
 * caller's Continuation straight through.
 */
package com.renmero.mobile.android.feature.address.book.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository;
import com.renmero.mobile.android.feature.address.book.ui.AddressActionType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddAddressUseCase {
    public static final int REPOSITORY_FLAG = AddressBookRepository.ADDRESS_BOOK_FLAGS;
    public final AddressBookRepository repository;

    @Inject
    public AddAddressUseCase(@NotNull AddressBookRepository addressBookRepository) {
        this.repository = addressBookRepository;
    }

    @Nullable
    public final Object addAddress(@NotNull AddressActionType addressActionType, @NotNull Continuation continuation) {
        Object objEmitEvent = this.repository.emitEvent(addressActionType, continuation);
        // If emitEvent suspends, the COROUTINE_SUSPENDED marker is passed up so the caller
        // suspends too; otherwise the repository's result is dropped and Unit is returned, so
        // callers never see that result.
        return objEmitEvent == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objEmitEvent : Unit.INSTANCE;
    }
}
