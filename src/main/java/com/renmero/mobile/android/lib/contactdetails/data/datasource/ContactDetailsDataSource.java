package com.renmero.mobile.android.lib.contactdetails.data.datasource;

import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicCompletedFormDto;

import kotlin.coroutines.Continuation;

public interface ContactDetailsDataSource {

    /**
     * Kotlin suspend function seen from Java: returns the result, or the suspension marker and
     * resumes later through the continuation.
     */
    Object fetchContactDetails(Continuation continuation);

    Object saveContactDetails(
            DynamicCompletedFormDto dynamicCompletedFormDto,
            Continuation continuation);
}
