/*
 * Routes basket logging to Timber and the Logs helpers. Breadcrumbs get a basket: prefix.
 * logValues renders each argument through BasketLogFormatter according to its LogEntryKind and
 * writes one debug line. logEvent and logError attach a basket tag plus caller pairs as string
 * metadata. logError also reports the throwable itself, using either logException or Timber's
 * error call depending on errorUnhandled.
 */
package com.renmero.mobile.android.feature.basket.logging;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.feature.basket.data.BasketItemUpdateResult;
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.TuplesKt;

public abstract class BasketLogger {
    public static final void logBreadcrumb(timber.log.Timber.Forest tree, String msg) {
        Logs.logBreadcrumb(tree, "basket: " + msg);
    }

    public static final void logValues(timber.log.Timber.Forest tree, String message, Object... values) {
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append(message);
        int index = 0;
        for (Object obj : values) {
            int nextIndex = index + 1;

            String formatted;
            // Kinds 0 to 3 select change, product, update-result and list formatting respectively;
            // any other type falls back to its own toString.
            switch (LogEntryKind.kindOf(obj, 0)) {
                case 0:
                    formatted = BasketLogFormatter.INSTANCE.formatItem((BasketChange) obj);
                    break;
                case 1:
                    formatted = BasketLogFormatter.INSTANCE.formatProduct((ProductItem) obj);
                    break;
                case 2:
                    formatted = BasketLogFormatter.INSTANCE.formatResult((BasketItemUpdateResult) obj);
                    break;
                case 3:
                    formatted = BasketLogFormatter.INSTANCE.formatList((List) obj);
                    break;
                default:
                    formatted = obj.toString();
                    break;
            }

            // The first value is introduced with a colon and later ones with commas, so "Emitting
            // cart" with one list gives "Emitting cart: [...]". With no values, only the message
            // is logged.
            if (index == 0) {
                sb.append(": ");
            } else {
                sb.append(", ");
            }
            sb.append(formatted);

            index = nextIndex;
        }
        String text = sb.toString();
        tree.tag("BMDM").d(text);
    }

    public static final void logEvent(timber.log.Timber.Forest tree, String event, Pair... params) {
        tree.tag("basket");
        Map tags = MapsKt.mapOf(TuplesKt.to("tag", "basket"));
        // Capacity is derived from the pair count but never drops below 16, and LinkedHashMap
        // keeps the pairs in caller order.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(params.length), 16);
        Map extra = new LinkedHashMap<>(capacity);
        for (Pair pair : params) {
            // Values are stored as their toString text. A repeated key overwrites the earlier
            // value while keeping its original position.
            Pair pair1 = TuplesKt.to(pair.getFirst(), pair.getSecond().toString());
            extra.put(pair1.getFirst(), pair1.getSecond());
        }
        // plus merges the fixed tag with the extras, and the right-hand map wins, so a caller pair
        // keyed "tag" replaces the basket tag.
        Logs.logWarn$default(tree, event, MapsKt.plus(tags, extra), null, 4, null);
    }

    public static final void logError(timber.log.Timber.Forest tree, String message, Throwable error, boolean errorUnhandled, Pair... additionalParams) {
        // An unhandled error goes through Logs.logException, while a handled one goes only to
        // Timber's error log; in both cases the structured report below follows.
        if (errorUnhandled) {
            Logs.logException(tree, error);
        } else {
            tree.e(error);
        }

        tree.tag("basket");
        // errorUnhandled is stored as the text true or false, and errorType holds the throwable's
        // simple class name, for example IllegalStateException.
        Map param = MapsKt.mapOf(TuplesKt.to("tag", "basket"), TuplesKt.to("errorUnhandled", String.valueOf(errorUnhandled)), TuplesKt.to("errorType", error.getClass().getSimpleName()));
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(additionalParams.length), 16);
        Map extra = new LinkedHashMap<>(capacity);
        for (Pair pair : additionalParams) {
            Pair pair1 = TuplesKt.to(pair.getFirst(), pair.getSecond().toString());
            extra.put(pair1.getFirst(), pair1.getSecond());
        }
        Logs.logError$default(tree, message, MapsKt.plus(param, extra), null, 4, null);
    }

    /** Calls logError, using false for errorUnhandled when bit 4 is set in mask. */
    public static void logError$default(timber.log.Timber.Forest tree, String message, Throwable error, boolean errorUnhandled, Pair[] additionalParams, int mask, Object unused) {
        logError(tree, message, error, (mask & 4) != 0 ? false : errorUnhandled, additionalParams);
    }
}
