/*
 * Submits a completed form for a FormItem through the repository and reports only completion as
 * Unit.
 */
package com.renmero.mobile.android.feature.contactdetails.domain;

import com.renmero.mobile.android.feature.contactdetails.domain.model.CompletedForm;
import com.renmero.mobile.android.feature.contactdetails.domain.model.FormItem;
import com.renmero.mobile.android.feature.contactdetails.domain.repository.ContactDetailsRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ContactDetailsUpdater {

    public final ContactDetailsRepository repository;

    public ContactDetailsUpdater(ContactDetailsRepository repository) {
        this.repository = repository;
    }

    public final Object updateContactDetails(
            FormItem formItem,
            CompletedForm completedForm,
            Continuation<? super Unit> continuation
    ) {
        // The repository takes the completed form before the item, the reverse of this method's
        // parameter order.
        Object submitDetails = this.repository.submitDetails(completedForm, formItem, continuation);
        // A finished result becomes Unit; the suspended marker passes through so the coroutine
        // machinery resumes the caller later.
        return submitDetails == IntrinsicsKt.getCOROUTINE_SUSPENDED() ?
                submitDetails :
                Unit.INSTANCE;
    }
}
