/*
 * Defines suspending operations to fetch the contact details form and to save a completed one.
 */
package com.renmero.mobile.android.lib.contactdetails.data.datasource;

import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicCompletedFormDto;
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicFormDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface ContactDetailsDataSource {

    /**
     * Resumes with the whole Retrofit response, leaving status and body handling to the caller.
     */
    Object fetchContactDetails(Continuation<? super Response<DynamicFormDto>> continuation);

    Object saveContactDetails(
            DynamicCompletedFormDto dynamicCompletedFormDto,
            Continuation<? super Unit> continuation);
}
