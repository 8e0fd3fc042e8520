/*
 * Builds the span reports and span events for the pharmacy questionnaire session, every one tagged
 * with the span id registered when the class loads. It matches the fragment session builder entry
 * for entry, except that its registered name is "pharmacy_questionnaire_session". Outcome events
 * always carry a product id attribute, with "UNKNOWN" standing in for null.
 */
package com.renmero.mobile.android.feature.pharmacyform.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class QuestionnaireSessionEvents {
    /**
     * Single shared instance. The class keeps no mutable state, so sharing it across callers is
     * fine.
     */
    public static final QuestionnaireSessionEvents INSTANCE = new QuestionnaireSessionEvents();
    /**
     * Registration runs once, during class initialization, and its result names every report and
     * metric from this class.
     */
    public static final String sessionName =
            SpanId.registerSpanId("pharmacy_questionnaire_session");

    /**
     * Returns "UNKNOWN" for null and the input itself otherwise, so an empty id stays empty.
     */
    public final String valueOrUnknown(String str) {
        if (str == null) {
            return "UNKNOWN";
        }
        return str;
    }

    /**
     * The report has no span attributes of its own, only error attributes derived from the message
     * and throwable, either of which may arrive as null.
     */
    public final SpanReport buildErrorSession(String str, Throwable th) {
        return new SpanReport(
                sessionName,
                MapsKt.emptyMap(),
                ErrorAttributes.INSTANCE.buildErrorAttributes(str, th),
                null);
    }

    public final SpanEvent abandonedEvent(String retailerProductId) {
        return new SpanEvent(
                "questionnaire_abandoned",
                MapsKt.mapOf(TuplesKt.to("retailer_product_id", valueOrUnknown(retailerProductId))),
                null);
    }

    public final SpanEvent completedEvent(String retailerProductId) {
        return new SpanEvent(
                "questionnaire_completed",
                MapsKt.mapOf(TuplesKt.to("retailer_product_id", valueOrUnknown(retailerProductId))),
                null);
    }

    public final SpanEvent failedEvent(String retailerProductId, String str) {

        // The map is built so that "error" is added only for a non-null message, while
        // "retailer_product_id" is always set.
        Map map = MapsKt.createMapBuilder();
        map.put("retailer_product_id", INSTANCE.valueOrUnknown(retailerProductId));
        if (str != null) {
            map.put("error", str);
        }

        return new SpanEvent("questionnaire_failed", MapsKt.build(
                map), null);
    }

    public final String getSessionName() {
        return sessionName;
    }

    /**
     * i counts the questionnaire items and i2 all items. The id list is joined by commas with no
     * limit (-1) and no prefix or postfix, so ids X and Y become "X,Y" and an empty list becomes
     * an empty string.
     */
    public final SpanReport itemsSummaryEvent(
            int i, int i2, List items, String orderId) {

        return new SpanReport(
                sessionName,
                MapsKt.mapOf(
                        TuplesKt.to("num_pharmacy_items", String.valueOf(i)),
                        TuplesKt.to("num_total_items", String.valueOf(i2)),
                        TuplesKt.to(
                                "pharmacy_items",
                                CollectionsKt.joinToString(items, ",", "", "", -1, "...", null)),
                        TuplesKt.to("order_id", orderId)),
                null,
                4,
                null);
    }
}
