/*
 * Forwards analytics events to AppsFlyer. It ignores any event that is not an MmpEventSource. For
 * the rest, it translates the event type and each parameter key through AppsFlyerEventNames, then
 * logs the result with the stored context. The AppsFlyerLib instance is fetched lazily, on the
 * first event that gets past the type check.
 */
package com.renmero.mobile.android.feature.mmp.appsflyer;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEvent;
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEventSource;
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpParam;
import com.renmero.mobile.android.lib.mmp.AnalyticsEventHandler;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

public final class AppsFlyerReporter implements AnalyticsEventHandler {
    public final Context context;
    public final Lazy appsFlyer;

    public AppsFlyerReporter(Context context) {
        this.context = context;
        // Deferred so AppsFlyerLib.getInstance() is not called until an event is actually logged;
        // the lazy delegate then returns the same instance each time.
        this.appsFlyer = LazyKt.lazy(AppsFlyerReporter::createAppsFlyer);
    }

    public static AppsFlyerLib createAppsFlyer() {
        return AppsFlyerLib.getInstance();
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        // Events from other reporters' sources pass through here untouched.
        if (!(event instanceof MmpEventSource)) {
            return;
        }
        MmpEvent events = ((MmpEventSource) event).getEvents();
        String eventName = AppsFlyerEventNames.INSTANCE.toEventName(events.getEventType());
        Map mapToEvent = events.getParameters();
        // The map is sized from the parameter count to avoid rehashing, and it keeps the source
        // map's iteration order.
        LinkedHashMap destination = new LinkedHashMap<>(MapsKt.mapCapacity(mapToEvent.size()));
        for (Map.Entry entry : (Set<Map.Entry>) mapToEvent.entrySet()) {
            // Values are copied as they are; only keys are renamed, so a map {PRICE: 10} becomes
            // {"af_price": 10}.
            destination.put(AppsFlyerEventNames.INSTANCE.toParameterName((MmpParam) entry.getKey()), entry.getValue());
        }
        // An event with no parameters is still logged, with an empty map.
        getAppsFlyer().logEvent(this.context, eventName, destination);
    }

    public final AppsFlyerLib getAppsFlyer() {
        return (AppsFlyerLib) this.appsFlyer.getValue();
    }
}
