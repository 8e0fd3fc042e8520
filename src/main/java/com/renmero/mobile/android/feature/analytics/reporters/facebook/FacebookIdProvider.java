/*
 * Supplies the event name that FacebookEventNameProvider asks for by returning the device type
 * string from the injected resolver.
 */
package com.renmero.mobile.android.feature.analytics.reporters.facebook;

import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventNameProvider;
import javax.inject.Inject;

public final class FacebookIdProvider implements FacebookEventNameProvider {
    public final FacebookDeviceTypeResolver config;

    @Inject
    public FacebookIdProvider(FacebookDeviceTypeResolver config) {
        this.config = config;
    }

    @Override
    public String getEventName() {
        return this.config.deviceType();
    }
}
