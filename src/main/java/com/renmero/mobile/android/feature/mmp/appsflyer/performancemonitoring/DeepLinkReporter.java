/*
 * Records the AppsFlyer start and OneLink resolve phases as tracing spans through monitor.
 * reportStart and reportResolveEvent start spans built by StartEvents and ResolveEvents.
 * reportStartDefault, reportSdkError and reportDeepLink finish spans whose reports carry the same
 * names plus attributes and an optional metric error, so each phase is started before it is
 * finished.
 */
package com.renmero.mobile.android.feature.mmp.appsflyer.performancemonitoring;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkResult;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

public final class DeepLinkReporter {
    public final Tracing monitor;

    @javax.inject.Inject
    public DeepLinkReporter(Tracing monitor) {
        this.monitor = monitor;
    }

    /**
     * Turns an AppsFlyer result into the finishing resolve span. A null deep link gives isDeferred
     * false and no deepLinkValue, and empty strings become null so ResolveEvents leaves those keys
     * out. For example, FOUND with value "promo" gives no metric error, FOUND with an empty value
     * gives "Campaign misconfigured", ERROR gives "SDK error", and any other status gives none.
     */
    public final void reportDeepLink(DeepLinkResult deepLinkResult, String linkUrl) {
        DeepLink deepLink = deepLinkResult.getDeepLink();
        String value = deepLink != null ? deepLink.getDeepLinkValue() : null;
        if (value == null) {
            value = "";
        }

        Tracing tracing = this.monitor;
        ResolveEvents resolveEvents = ResolveEvents.INSTANCE;

        String statusName = deepLinkResult.getStatus().name();
        Boolean deferred = deepLink != null ? deepLink.isDeferred() : null;
        boolean booleanValue = deferred != null ? deferred.booleanValue() : false;
        String deepLinkValue = value.length() > 0 ? value : null;
        String safe = linkUrl != null && linkUrl.length() > 0 ? linkUrl : null;
        String str = null;
        switch (deepLinkResult.getStatus()) {
            case FOUND:
                // A link was found but carries no value
                if (value.length() == 0) {
                    str = "Campaign misconfigured";
                }
                break;
            case ERROR:
                str = "SDK error";
                break;
            default:
                break;
        }
        tracing.finishSpan(resolveEvents.resolveEvent(statusName, booleanValue, deepLinkValue, safe, str));
    }

    public final void reportResolveEvent() {
        Tracing.startSpan$default(this.monitor, ResolveEvents.INSTANCE.unresolvedEvent(), null, true, 2, null);
    }

    public final void reportStart(boolean hasRemoteConfig) {
        Tracing.startSpan$default(this.monitor, StartEvents.INSTANCE.remoteConfigEvent(hasRemoteConfig), null, true, 2, null);
    }

    public final void reportStartDefault() {
        // Mask 7 sets bits 1, 2 and 4, so sdkCode, sdkErrorMessage and metricError all become null
        // and the attribute map stays empty.
        this.monitor.finishSpan(StartEvents.startEventWithDefaults$default(StartEvents.INSTANCE, null, null, null, 7, null));
    }

    public final void reportSdkError(int errorCode, String errorMessage) {
        // This metric error text is the same one reportDeepLink sets for an ERROR status.
        this.monitor.finishSpan(StartEvents.INSTANCE.startEvent(Integer.valueOf(errorCode), errorMessage, "SDK error"));
    }
}
