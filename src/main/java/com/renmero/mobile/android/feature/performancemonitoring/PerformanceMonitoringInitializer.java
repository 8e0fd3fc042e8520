/*
 * Sets up the performance monitor and keeps its user identifier in step with the enabled flag.
 * attachContext initialises the monitor and then copies every session attribute from the mapper
 * onto it as a user property. setEnabled sends the consented identifier unless the monitor is
 * being turned off while it is enabled.
 */
package com.renmero.mobile.android.feature.performancemonitoring;

import android.content.Context;

import com.renmero.mobile.android.core.util.ContextConfigurer;
import com.renmero.mobile.android.feature.performancemonitoring.mapper.SpanAttributesMapper;
import com.renmero.mobile.android.feature.performancemonitoring.usecase.ConsentedPayloadProvider;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceMonitor;

import java.util.Map;
import java.util.Set;

public final class PerformanceMonitoringInitializer implements ContextConfigurer {
    public final PerformanceMonitor monitor;
    public final SpanAttributesMapper sessionProperties;
    public final ConsentedPayloadProvider userIdUseCase;

    public PerformanceMonitoringInitializer(PerformanceMonitor tracer, SpanAttributesMapper attributesMapper, ConsentedPayloadProvider userIdProvider) {
        this.monitor = tracer;
        this.sessionProperties = attributesMapper;
        this.userIdUseCase = userIdProvider;
    }

    @Override
    public void attachContext(Context context) {
        monitor.init(context);
        applySessionProperties();

    }

    @Override
    public void setIdentifier(String id) {

    }

    @Override
    public void setEnabled(boolean newValue) {
        if (!shouldUpdateUserIdentifier(newValue, monitor.isEnabled())) {
            return;
        }
        // The consented value comes from the provider and is passed to the monitor's logMessage,
        // then written to the debug log.
        String consentedValue = userIdUseCase.getConsentedValue();
        monitor.logMessage(consentedValue);
        timber.log.Timber.Forest.tag("Embrace").i("Set user identifier: " + consentedValue);
    }

    /**
     * False only when value is false and the monitor is enabled. Both (true, any) and (false,
     * false) give true.
     */
    public boolean shouldUpdateUserIdentifier(boolean value, boolean isEmbraceEnabled) {
        return value || !isEmbraceEnabled;
    }

    public void applySessionProperties() {
        timber.log.Timber.Forest.tag("Embrace").i("Configuring session properties");
        // Keys and values are cast to String, so a non-string attribute throws ClassCastException.
        for (Map.Entry property : (Set<Map.Entry>) (Set) sessionProperties.buildAttributes().entrySet()) {
            monitor.setUserProperty((String) property.getKey(), (String) property.getValue(), true);
        }

    }
}
