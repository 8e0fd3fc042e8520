/*
 * Maps analytics events into Firebase events and logs them through the core Firebase reporter,
 * using the default bundle handling from FirebaseBundleReporter: session parameters, value
 * truncation and item splitting. Only events that implement FirebaseEventMapper and are not
 * FirebaseReporterConfig are handled. Registration events also set the Firebase user id. Each
 * mapped event then goes to the analytics debugger.
 */
package com.renmero.mobile.android.feature.analytics.reporters.firebase;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.events.RegistrationEvent;
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsEvent;
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseEventMapper;
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig;
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseValueProvider;
import com.renmero.mobile.android.core.webservices.server.ServerSelector;
import com.renmero.mobile.android.feature.analytics.reporters.EventHolder;
import com.renmero.mobile.android.lib.analyticsdebugger.AnalyticsDebuggerReporter;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

public final class FirebaseAnalyticsReporter implements FirebaseBundleReporter {
    public final AnalyticsDebuggerReporter debugger;
    public final ConfigModel config;
    public final FirebaseValueProvider firebaseConfig;
    public final com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsReporter reporter;

    public FirebaseAnalyticsReporter(com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsReporter reporter, ConfigModel config, ServerSelector serverSelector, FirebaseValueProvider firebaseConfig, AnalyticsDebuggerReporter debugger) {
        this.reporter = reporter;
        this.config = config;
        this.firebaseConfig = firebaseConfig;
        this.debugger = debugger;
        // Banner id and retailer name are read from the current server only once, at construction,
        // and set on the shared core reporter.
        getReporter().setBannerId(serverSelector.getCurrentServer().getBannerId());
        getReporter().setBannerName(serverSelector.getCurrentServer().getRetailerName());
    }

    @Override
    public com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsReporter getReporter() {
        return this.reporter;
    }

    @Override
    public ConfigModel getConfig() {
        return this.config;
    }

    @Override
    public void report(EventHolder eventHolder) {
        AnalyticsEvent event = eventHolder.getEvent();
        // Events that are FirebaseReporterConfig are skipped, and so is any event that cannot map
        // itself.
        if ((event instanceof FirebaseReporterConfig) || !(event instanceof FirebaseEventMapper)) {
            return;
        }
        // The event maps itself, using the value provider held in firebaseConfig.
        FirebaseAnalyticsEvent firebaseEvent = ((FirebaseEventMapper) event).mapEvent(this.firebaseConfig);
        logEvent(firebaseEvent, eventHolder);
        // The debugger gets the mapped event after it has been logged, so it sees only events that
        // passed the filter.
        this.debugger.reportEvent(firebaseEvent);
    }

    public final void logEvent(FirebaseAnalyticsEvent firebaseEvent, EventHolder eventHolder) {
        AnalyticsEvent event = eventHolder.getEvent();
        if (event instanceof RegistrationEvent) {
            // The user id is set before logging, so this registration event is already sent with
            // the customer id.
            getReporter().setUserId(((RegistrationEvent) event).getCustomerId());
        }
        // The mask bit 8 makes addSuffixAfterFirstPart false, so an event that is not split keeps
        // its transaction_id unchanged.
        FirebaseBundleReporter.addDefaultsAndLogSplitEvents$default(this, firebaseEvent.getEventName(), firebaseEvent.getPayload(), eventHolder, false, 8, null);
    }
}
