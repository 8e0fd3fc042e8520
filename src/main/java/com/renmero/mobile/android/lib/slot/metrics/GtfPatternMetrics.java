/*
 * Logs an invalid config pattern as an error through Logs.logError$default, with "pattern" and
 * "errorMessage" attributes.
 */
package com.renmero.mobile.android.lib.slot.metrics;

import com.renmero.mobile.android.core.util.Logs;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import timber.log.Timber;

public final class GtfPatternMetrics {

    public static final GtfPatternMetrics INSTANCE = new GtfPatternMetrics();

    public final void trackInvalidPattern(String pattern, Throwable error) {
        Timber.Forest tree = Timber.Forest;
        Pair pair = TuplesKt.to("pattern", pattern);
        // error must be non-null because getMessage is called on it directly; a null message is
        // sent as an empty string.
        String message = error.getMessage();
        Logs.logError$default(tree, "GTF error: invalid pattern from config",
                MapsKt.mapOf(pair, TuplesKt.to("errorMessage", message == null ? "" : message)), null, 4, null);
    }
}
