/*
 * Adapts the contact details API to the shared data source contract in Kotlin suspend form.
 * Fetching forwards to the form request. Saving forwards the completed form to the update call and
 * reports only completion.
 */
package com.renmero.mobile.android.feature.contactdetails.data.datasource;

import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsApi;
import com.renmero.mobile.android.lib.contactdetails.data.datasource.ContactDetailsDataSource;
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicCompletedFormDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class RemoteContactDetailsDataSource implements ContactDetailsDataSource {

    /**
     * Retrofit service that both methods delegate to; it is supplied by the network module.
     */
    public final ContactDetailsApi network;

    public RemoteContactDetailsDataSource(ContactDetailsApi network) {
        this.network = network;
    }

    @Override
    public Object fetchContactDetails(Continuation continuation) {
        return this.network.getForm(continuation);
    }

    @Override
    public Object saveContactDetails(DynamicCompletedFormDto dynamicCompletedFormDto, Continuation<? super Unit> continuation) {
        Object updateContactDetails = this.network.updateContactDetails(dynamicCompletedFormDto, continuation);
        // A finished result is discarded in favour of Unit, while the coroutine-suspended marker
        // is returned as is so resumption still reaches the caller.
        return updateContactDetails == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? updateContactDetails : Unit.INSTANCE;
    }
}
