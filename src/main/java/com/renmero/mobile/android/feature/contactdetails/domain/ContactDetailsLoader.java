package com.renmero.mobile.android.feature.contactdetails.domain;

import com.renmero.mobile.android.feature.contactdetails.data.ContactDetailsUrlRepository;

import kotlin.coroutines.Continuation;

public final class ContactDetailsLoader {

    public final ContactDetailsUrlRepository dataSource;

    public static final int DEFAULT_VALUE = ContactDetailsUrlRepository.DEFAULT_VALUE;

    public ContactDetailsLoader(ContactDetailsUrlRepository dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Returns the repository's management URL result unchanged, or COROUTINE_SUSPENDED while the
     * lookup is pending.
     */
    public final Object loadContactDetails(Continuation<? super LabelValuePair> continuation) {
        return this.dataSource.getManagementUrl(continuation);
    }
}
