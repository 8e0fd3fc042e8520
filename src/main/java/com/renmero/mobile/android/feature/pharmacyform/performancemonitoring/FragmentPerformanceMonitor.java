/*
 * Reports the pharmacy fragment session to the Tracing monitor, with FragmentSessionEvents
 * building each span report and event. trackPharmacyItems starts the span with a summary of which
 * items need a questionnaire. The completed, failed and abandoned methods record metrics against
 * the same session name, and logError finishes the span with error attributes. The class keeps
 * only its injected Tracing and enforces no call order itself, because metrics and the error
 * finish refer to the session only by name.
 */
package com.renmero.mobile.android.feature.pharmacyform.performancemonitoring;

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;
import com.renmero.mobile.android.lib.pharmacyform.domain.model.MedicalQuestionnaireInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FragmentPerformanceMonitor {
    /**
     * Injected tracer that every method here reports to.
     */
    public final Tracing monitor;

    @javax.inject.Inject
    public FragmentPerformanceMonitor(Tracing monitor) {
        this.monitor = monitor;
    }

    /**
     * Default-argument entry point. Mask bit 1 replaces the message with null and bit 2 replaces
     * the throwable with null before delegating, so a mask of 3 logs an error with neither.
     */
    public static void logError$default(
            FragmentPerformanceMonitor fragmentPerformanceMonitor, String str, Throwable th, int i,
            Object obj) {

        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            th = null;
        }
        fragmentPerformanceMonitor.logError(str, th);
    }

    public final void logError(String str, Throwable th) {
        FragmentSessionEvents fragmentSessionEvents = FragmentSessionEvents.INSTANCE;

        // finishSpan receives a report under the session name with empty attributes and with error
        // attributes built from the message and throwable.
        monitor.finishSpan(fragmentSessionEvents.buildErrorSession(str, th));
    }

    public final void logQuestionnaireCompleted(String retailerProductId) {

        Tracing tracing = monitor;
        FragmentSessionEvents fragmentSessionEvents = FragmentSessionEvents.INSTANCE;

        // Recorded as a metric under the session name, carrying the product id, or "UNKNOWN" when
        // the id is null.
        tracing.recordMetric(
                fragmentSessionEvents.getSessionName(),
                fragmentSessionEvents.completedEvent(retailerProductId));
    }

    public final void logQuestionnaireFailed(String retailerProductId, String str) {

        Tracing tracing = monitor;
        FragmentSessionEvents fragmentSessionEvents = FragmentSessionEvents.INSTANCE;

        // The error text is attached to the failure event only when it is non-null.
        tracing.recordMetric(
                fragmentSessionEvents.getSessionName(),
                fragmentSessionEvents.failedEvent(retailerProductId, str));
    }

    public final void logQuestionnaireAbandoned(String retailerProductId) {

        Tracing tracing = monitor;
        FragmentSessionEvents fragmentSessionEvents = FragmentSessionEvents.INSTANCE;

        // All three outcomes share the session name, so they can be told apart only by event name.
        tracing.recordMetric(
                fragmentSessionEvents.getSessionName(),
                fragmentSessionEvents.abandonedEvent(retailerProductId));
    }

    public final void trackPharmacyItems(MedicalQuestionnaireInfo medicalQuestionnaireInfo) {
        List itemsSubList = medicalQuestionnaireInfo.getItems();

        Iterable iterable = itemsSubList;
        Collection arrayList = new ArrayList();
        // First pass keeps only items whose getMedicalQuestionnaireRequired is true, in checkout
        // order.
        for (Object item : iterable) {
            if (((CheckoutSummaryData.Item) item).getMedicalQuestionnaireRequired()) {
                arrayList.add(item);
            }
        }
        List list = (List) arrayList;
        // Second pass maps the kept items to their retailer product ids, in a list presized from
        // the filtered list.
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            arrayList2.add(((CheckoutSummaryData.Item) item).getRetailerProductId());
        }
        List id = (List) arrayList2;
        // With 5 checkout items of which 2 need a questionnaire, size is 2, size2 is 5, and the id
        // list holds those 2 ids.
        int size = id.size();
        int size2 = medicalQuestionnaireInfo.getItems().size();
        String orderId = medicalQuestionnaireInfo.getOrderId();

        // Starts the session span with the summary report, whose span name comes from
        // FragmentSessionEvents.sessionName.
        Tracing.startSpan$default(
                monitor,
                FragmentSessionEvents.INSTANCE.itemsSummaryEvent(
                        size, size2, id, orderId),
                null,
                false,
                6,
                null);
    }
}
