/*
 * Builds the shared attributes added to each new span. Banner id and retailer name come from the
 * current server, while the customer id and device id values come from consent-gated providers.
 * Each value is stored under its ParameterKey key.
 */
package com.renmero.mobile.android.feature.performancemonitoring.mapper;

import com.renmero.mobile.android.core.webservices.server.ServerSelector;
import com.renmero.mobile.android.feature.performancemonitoring.model.ParameterKey;
import com.renmero.mobile.android.feature.performancemonitoring.usecase.ConsentedDeviceIdProvider;
import com.renmero.mobile.android.feature.performancemonitoring.usecase.ConsentedPayloadProvider;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import javax.inject.Inject;

public final class SpanAttributesMapper {
    public final ConsentedDeviceIdProvider consentedDeviceId;
    public final ConsentedPayloadProvider consentedPayload;
    public final ServerSelector serverInfo;

    @Inject
    public SpanAttributesMapper(ServerSelector serverInfo, ConsentedPayloadProvider consentedPayload, ConsentedDeviceIdProvider consentedDeviceId) {
        this.serverInfo = serverInfo;
        this.consentedPayload = consentedPayload;
        this.consentedDeviceId = consentedDeviceId;
    }

    /**
     * Builds a new map on every call, reading the current server twice, once for each server
     * value.
     */
    public final Map<String, String> buildAttributes() {
        return MapsKt.mapOf(TuplesKt.to(ParameterKey.BannerId.INSTANCE.getKey(), this.serverInfo.getCurrentServer().getBannerId()), TuplesKt.to(ParameterKey.CustomerId.INSTANCE.getKey(), this.consentedPayload.getConsentedValue()), TuplesKt.to(ParameterKey.RetailerName.INSTANCE.getKey(), this.serverInfo.getCurrentServer().getRetailerName()), TuplesKt.to(ParameterKey.DeviceId.INSTANCE.getKey(), this.consentedDeviceId.getConsentedDeviceId()));
    }
}
