/*
 * Singleton that reports slot-booking failures through Logs as errors, or as a warning for the
 * DDID mismatch, each with a fixed message and at most one attribute. Both slot-expired variants
 * delegate to trackSlotExpired and differ only in the action value.
 */
package com.renmero.mobile.android.lib.slot.metrics;

import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;

import java.time.LocalDate;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import timber.log.Timber;

public final class SlotBookingErrorMetrics {

    public static final SlotBookingErrorMetrics INSTANCE = new SlotBookingErrorMetrics();

    public final void trackSlotExpiredRefresh() {
        trackSlotExpired("REFRESH");
    }

    public final void trackSlotExpiredCancel() {
        trackSlotExpired("CANCEL");
    }

    /**
     * A null exception message is replaced by an empty string, so the attribute map never holds
     * null.
     */
    public final void trackOtherError(Throwable error) {
        Timber.Forest tree = Timber.Forest;
        String message = error.getMessage();
        if (message == null) {
            message = "";
        }
        Logs.logError$default(tree, "Slot booking error: other", MapsKt.mapOf(TuplesKt.to("errorMessage", message)), null, 4, null);
    }

    /**
     * Only the status code is kept, converted to text; the exception message is not logged.
     */
    public final void trackWebServiceError(ApiException error) {
        Logs.logError$default(Timber.Forest, "Slot booking error: web service error", MapsKt.mapOf(TuplesKt.to("responseCode", String.valueOf(error.getStatusCode()))), null, 4, null);
    }

    /**
     * Logged at warning level with no attribute map, unlike the other trackers here.
     */
    public final void trackDdidNotMatched() {
        Logs.logWarn$default(Timber.Forest, "Slot booking error: DDID not matched", null, null, 6, null);
    }

    /**
     * date.toString() gives the ISO-8601 yyyy-MM-dd form, and a null date throws before anything
     * is logged.
     */
    public final void trackDeepLinkDateNotFound(LocalDate date) {
        Logs.logError$default(Timber.Forest, "Slot booking error: deep link date not found", MapsKt.mapOf(TuplesKt.to("date", date.toString())), null, 4, null);
    }

    /**
     * action is free text; the two wrappers above pass REFRESH and CANCEL.
     */
    public final void trackSlotExpired(String action) {
        Logs.logError$default(Timber.Forest, "Slot booking error: slot expired", MapsKt.mapOf(TuplesKt.to("action", action)), null, 4, null);
    }
}
