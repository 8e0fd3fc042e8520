/*
 * Loads a LabelValuePair by forwarding the continuation to the repository's getManagementUrl call;
 * the result or the suspended marker is returned unchanged.
 */
package com.renmero.mobile.android.feature.contactdetails.domain;

import com.renmero.mobile.android.feature.contactdetails.data.ContactDetailsRepository;

import kotlin.coroutines.Continuation;

public final class ContactDetailsLoader {

    public final ContactDetailsRepository dataSource;

    /**
     * Mirrors the repository's default so callers can read it through this class.
     */
    public static final int DEFAULT_VALUE = ContactDetailsRepository.DEFAULT_VALUE;

    @javax.inject.Inject
    public ContactDetailsLoader(ContactDetailsRepository dataSource) {
        this.dataSource = dataSource;
    }

    public final Object loadContactDetails(Continuation<? super LabelValuePair> continuation) {
        return this.dataSource.getManagementUrl(continuation);
    }
}
