/*
 * Pass-through over the injected MarketingPreferencesApi: each method forwards its arguments and
 * the coroutine Continuation to a single service call and returns that call's result unchanged.
 * The Object return type follows the Kotlin suspend-function calling convention, so the value is
 * either the Result or a suspension marker.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.NotificationPreferencesDto;
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.SectionDto;
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.UpdatePreferencesDto;

import javax.inject.Inject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SettingsNetworkDelegate {

    public final MarketingPreferencesApi service;

    @Inject
    public SettingsNetworkDelegate(final MarketingPreferencesApi service) {
        this.service = service;
    }

    public Object getPreferencesSection(
        String source,
        Continuation<? super Result<SectionDto, ? extends Throwable>> continuation
    ) {
        return service.fetchMarketingPreferencesSection(source, continuation);
    }

    public Object getAllPreferences(Continuation<? super Result<NotificationPreferencesDto, ? extends Throwable>> continuation) {
        // getAllPreferences and getNotificationPreferences return the same DTO type but call
        // different endpoints, V2 here and V3 below. Callers pick the endpoint by picking the
        // method.
        return service.fetchMarketingPreferencesV2(continuation);
    }

    public Object getNotificationPreferences(Continuation<? super Result<NotificationPreferencesDto, ? extends Throwable>> continuation) {
        return service.fetchMarketingPreferencesV3(continuation);
    }

    public Object updatePreferences(
        UpdatePreferencesDto source,
        Continuation<? super Result<Unit, ? extends Throwable>> continuation
    ) {
        return service.updateMarketingPreferences(source, continuation);
    }

    public Object getSettings(Continuation<? super Result<Unit, ? extends Throwable>> continuation) {
        // Despite its name, this forwards to linkDeviceToCustomer, and success carries only Unit.
        return service.linkDeviceToCustomer(continuation);
    }
}
