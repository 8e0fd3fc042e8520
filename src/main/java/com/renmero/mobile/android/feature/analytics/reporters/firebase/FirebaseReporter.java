/*
 * Sends analytics events to a Firebase tracker and mirrors them to an analytics debugger.
 * Page-view events are first replaced by the mapper's result. Only events that implement
 * FirebaseReporterConfig and report isEnabledByDefault go on to sendToFirebase. For each of these,
 * a RegistrationEvent sets the tracker's user id, and the event's GoogleAnalyticsEvent is encoded
 * to JSON and turned into a Bundle. addDefaultsAndLogSplitEvents then returns a list of bundles,
 * and each one is logged to the debugger. The banner id and name are written to the tracker once,
 * in the constructor.
 */
package com.renmero.mobile.android.feature.analytics.reporters.firebase;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.events.PageViewEvent;
import com.renmero.mobile.android.core.analytics.events.RegistrationEvent;
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsReporter;
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig;
import com.renmero.mobile.android.core.webservices.server.ServerSelector;
import com.renmero.mobile.android.feature.analytics.reporters.EventHolder;
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent;
import com.renmero.mobile.android.lib.analyticsdebugger.AnalyticsDebuggerReporter;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

import java.util.List;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.SerializationStrategy;

public final class FirebaseReporter implements FirebaseBundleReporter {
    public final FirebaseAnalyticsReporter tracker;
    public final ConfigModel config;
    public final Json json;
    public final PageViewEventMapper pageConverter;
    public final AnalyticsDebuggerReporter debugger;

    public FirebaseReporter(@NonNull ServerSelector session,
                            @NonNull FirebaseAnalyticsReporter tracker,
                            @NonNull ConfigModel config,
                            @NonNull Json json,
                            @NonNull PageViewEventMapper pageConverter,
                            @NonNull AnalyticsDebuggerReporter debugger) {
        this.tracker = tracker;
        this.config = config;
        this.json = json;
        this.pageConverter = pageConverter;
        this.debugger = debugger;
        // This class sets the tracker's banner id and retailer name only here, from the server
        // that is current when the reporter is built.
        getReporter().setBannerId(session.getCurrentServer().getBannerId());
        getReporter().setBannerName(session.getCurrentServer().getRetailerName());
    }

    @NonNull
    @Override
    public FirebaseAnalyticsReporter getReporter() {
        return tracker;
    }

    @NonNull
    @Override
    public ConfigModel getConfig() {
        return config;
    }

    @Override
    public void report(@NonNull EventHolder holder) {
        AnalyticsEvent original = holder.getEvent();
        // The mapper's result replaces the page view, so the enabled check below applies to the
        // converted event; any other event passes through unchanged.
        AnalyticsEvent event = original instanceof PageViewEvent ? pageConverter.create((PageViewEvent) original) : original;
        // Events with no Firebase config, or whose config is not enabled by default, are dropped
        // without any logging.
        if (!(event instanceof FirebaseReporterConfig) || !((FirebaseReporterConfig) event).isEnabledByDefault()) return;
        // The holder is copied with the possibly converted event and keeps its original page-view
        // and session ids.
        sendToFirebase(holder.copy(event, holder.getPageViewId(), holder.getSessionId()));
    }

    /**
     * This method is public and skips the enabled-by-default check that report makes. An event
     * without a Firebase config can only set the user id here and produces no bundles.
     */
    public final void sendToFirebase(EventHolder holder) {
        AnalyticsEvent analyticsEvent = holder.getEvent();

        if (analyticsEvent instanceof RegistrationEvent) {
            RegistrationEvent registrationEvent = (RegistrationEvent) analyticsEvent;

            // The customer id becomes the tracker's user id before the event's bundles are built
            // below.
            tracker.setUserId(registrationEvent.getCustomerId());
        }

        if (analyticsEvent instanceof FirebaseReporterConfig) {
            FirebaseReporterConfig config = (FirebaseReporterConfig) analyticsEvent;
            GoogleAnalyticsEvent event = config.getConfig();

            json.getSerializersModule();
            // getJsonObject needs the encoded GoogleAnalyticsEvent to be a JSON object, so the
            // Bundle is built from its top-level fields.
            Bundle bundle = JsonBundleConverter.INSTANCE.toBundle(JsonElementKt.getJsonObject(json.encodeToJsonElement((SerializationStrategy) GoogleAnalyticsEvent.Companion.serializer(), event)));
            // The config's debug-only flag and the holder go along with the name and the bundle;
            // the result is a list, so one event can give several bundles.
            List<Bundle> bundles = addDefaultsAndLogSplitEvents(event.getEvent(), bundle, holder, config.isDebugOnly());
            // Each returned bundle is logged to the debugger under the same event name.
            for (Bundle record : bundles) {
                debugger.logEvent(event.getEvent(), record);
            }
        }
    }
}
