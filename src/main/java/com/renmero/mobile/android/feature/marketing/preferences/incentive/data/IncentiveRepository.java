/*
 * Forwards incentive preference updates to IncentivePreferenceApi as Kotlin suspend calls.
 * updateIncentive sends the incentive id, device id and body to updateDevicePreference.
 * updateIncentiveStatus sends the id and body to updateCustomerPreference. Each method returns the
 * coroutine suspension marker unchanged when the API call suspends. Otherwise it drops the API's
 * result and returns Unit. The constructor rejects a null API through getClass().
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.data;

import com.renmero.mobile.android.feature.marketing.preferences.incentive.data.model.MarketingPreferencesRequestBody;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class IncentiveRepository {
    public static final int $stable = 8;

    public final IncentivePreferenceApi api;

    public IncentiveRepository(IncentivePreferenceApi api) {
        api.getClass();
        this.api = api;
    }

    public final Object updateIncentive(String incentiveId, String deviceId, MarketingPreferencesRequestBody marketingPreferencesRequestBody, Continuation<? super Unit> continuation) {
        Object suspended;
        Object result = this.api.updateDevicePreference(incentiveId, deviceId, marketingPreferencesRequestBody, continuation);
        suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Returning the marker lets the calling coroutine suspend; any completed value, including
        // a response object, is replaced by Unit.
        return result == suspended ? result : Unit.INSTANCE;
    }

    public final Object updateIncentiveStatus(String incentiveId, MarketingPreferencesRequestBody marketingPreferencesRequestBody, Continuation<? super Unit> continuation) {
        Object suspended;
        Object result = this.api.updateCustomerPreference(incentiveId, marketingPreferencesRequestBody, continuation);
        suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result == suspended ? result : Unit.INSTANCE;
    }
}
