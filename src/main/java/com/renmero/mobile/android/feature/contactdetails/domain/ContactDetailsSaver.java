/*
 * Fetches the Form for a FormItem by forwarding to the repository's getDetails suspend call,
 * returning either the Form or the coroutine-suspended marker as is.
 */
package com.renmero.mobile.android.feature.contactdetails.domain;

import com.renmero.mobile.android.feature.contactdetails.domain.model.Form;
import com.renmero.mobile.android.feature.contactdetails.domain.model.FormItem;
import com.renmero.mobile.android.feature.contactdetails.domain.repository.ContactDetailsRepository;

import kotlin.coroutines.Continuation;

public final class ContactDetailsSaver {

    public final ContactDetailsRepository repository;

    public ContactDetailsSaver(ContactDetailsRepository repository) {
        this.repository = repository;
    }

    public final Object saveContactDetails(
            FormItem formItem,
            Continuation<? super Form> continuation
    ) {
        return this.repository.getDetails(formItem, continuation);
    }
}
