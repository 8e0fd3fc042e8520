/*
 * Adapts the submit API to the shared contact details data source contract in Kotlin suspend form.
 * Fetching hands the continuation straight to the details form request. Saving sends the completed
 * form and reports only completion.
 */
package com.renmero.mobile.android.feature.contactdetails.data.datasource;

import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsSubmitApi;
import com.renmero.mobile.android.lib.contactdetails.data.datasource.ContactDetailsDataSource;
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicCompletedFormDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ApiContactDetailsDataSource implements ContactDetailsDataSource {

    /**
     * Retrofit service that both methods delegate to; it is supplied by the network module.
     */
    public final ContactDetailsSubmitApi apiService;

    public ApiContactDetailsDataSource(ContactDetailsSubmitApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public Object fetchContactDetails(Continuation continuation) {
        return this.apiService.getDetailsForm(continuation);
    }

    @Override
    public Object saveContactDetails(DynamicCompletedFormDto dynamicCompletedFormDto, Continuation<? super Unit> continuation) {
        Object submitDetails = this.apiService.submitDetails(dynamicCompletedFormDto, continuation);
        // A result that finished without suspending is dropped and replaced by Unit; the suspended
        // marker must pass through unchanged so the caller waits for resumption.
        return submitDetails == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? submitDetails : Unit.INSTANCE;
    }
}
