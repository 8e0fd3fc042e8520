/*
 * Logs a checkout error to Timber, then emits a structured error event whose attributes combine
 * fixed checkout-summary fields with pairs supplied by the caller.
 */
package com.renmero.mobile.android.feature.checkout.logging;

import com.renmero.mobile.android.core.util.Logs;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import timber.log.Timber;

public abstract class CheckoutLogger {

    public static void logCheckoutErrorDefault(
            Timber.Forest tree, String str, Throwable th, boolean z, Pair[] pairArr, int i, Object obj) {
        // Bit 4 of the mask means the flag was omitted, so it defaults to false. The obj argument
        // is unused.
        if ((i & 4) != 0) {
            z = false;
        }
        logCheckoutError(tree, str, th, z, pairArr);
    }

    public static final void logCheckoutError(Timber.Forest tree, String str,
            Throwable th, boolean z,
            Pair<String, ? extends Object>... pairArr) {
        Map mapOf;

        // z chooses between Logs.logException and a plain tree.e call, and it is also reported as
        // errorUnhandled.
        if (z) {
            Logs.logException(tree, th);
        } else {
            tree.e(th);
        }
        tree.tag("checkout-summary");
        // th must be non-null here because its class's simple name is read for errorType.
        Pair[] pairArr2 = {TuplesKt.to("tag", "checkout-summary"), TuplesKt.to("errorUnhandled", Boolean.toString(z)), TuplesKt.to("errorType", th.getClass().getSimpleName())};
        mapOf = MapsKt.mapOf(pairArr2);
        Pair[] pairArr3 = pairArr;
        Map linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(pairArr3.length), 16));
        for (Pair pair : pairArr3) {
            // Extra values are stringified with toString, and a repeated key keeps its last value.
            // MapsKt.plus below lets these caller keys replace the fixed tag, errorUnhandled or
            // errorType entries.
            Pair local5 = TuplesKt.to(pair.getFirst(), pair.getSecond().toString());
            linkedHashMap.put(local5.getFirst(), local5.getSecond());
        }
        Logs.logError$default(tree, str, MapsKt.plus(mapOf, linkedHashMap), null, 4, null);
    }
}
