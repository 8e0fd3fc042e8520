/*
 * Handles billing address checkout by passing the address and the coroutine continuation straight
 * to the address book repository's submitBilling and returning its result unchanged.
 */
package com.renmero.mobile.android.feature.address.billing.usecase;

import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress;
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository;
import com.renmero.mobile.android.lib.address.domain.CheckoutAddressHandler;

import kotlin.coroutines.Continuation;

public final class BillingAddressUseCase implements CheckoutAddressHandler {
    /**
     * Copies the repository's ADDRESS_BOOK_FLAGS constant at class initialisation.
     */
    public static final int ADDRESS_TYPE = AddressBookRepository.ADDRESS_BOOK_FLAGS;


    public final AddressBookRepository addressBookSource;

    @javax.inject.Inject
    public BillingAddressUseCase(AddressBookRepository addressBookSource) {
        this.addressBookSource = addressBookSource;
    }

    @Override
    public Object handleCheckout(BillingAddress data, Continuation continuation) {
        return this.addressBookSource.submitBilling(data, continuation);
    }
}
