/*
 * Reports the pharmacy questionnaire session to Tracing, with QuestionnaireSessionEvents building
 * each report and event. It mirrors the fragment monitor step for step but reports under the
 * questionnaire session's span id, which keeps the two sessions apart in tracing.
 * trackPharmacyItems opens the span with an item summary, the outcome methods record metrics by
 * session name, and logError finishes the span with error attributes. Only the Tracing reference
 * is kept, and nothing here checks that a span was started before metrics or the error finish
 * arrive.
 */
package com.renmero.mobile.android.feature.pharmacyform.performancemonitoring;

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;
import com.renmero.mobile.android.lib.pharmacyform.domain.model.MedicalQuestionnaireInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QuestionnairePerformanceMonitor {
    /**
     * Tracing instance that receives every call made by this monitor.
     */
    public final Tracing monitor;

    @javax.inject.Inject
    public QuestionnairePerformanceMonitor(Tracing monitor) {
        this.monitor = monitor;
    }

    /**
     * Default-argument entry point. Bit 1 of the mask nulls the message and bit 2 nulls the
     * throwable, so a mask of 2 keeps the message but drops the throwable.
     */
    public static void logError$default(
            QuestionnairePerformanceMonitor questionnairePerformanceMonitor, String str, Throwable th, int i,
            Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            th = null;
        }
        questionnairePerformanceMonitor.logError(str, th);
    }

    public final void logError(String str, Throwable th) {

        // Finishes with a report under the questionnaire session name that holds only error
        // attributes.
        monitor.finishSpan(QuestionnaireSessionEvents.INSTANCE.buildErrorSession(str, th));
    }

    public final void logQuestionnaireCompleted(String retailerProductId) {
        Tracing tracing = monitor;
        QuestionnaireSessionEvents questionnaireSessionEvents = QuestionnaireSessionEvents.INSTANCE;

        // Completion metric keyed by the questionnaire session name. A null product id is reported
        // as "UNKNOWN".
        tracing.recordMetric(
                questionnaireSessionEvents.getSessionName(),
                questionnaireSessionEvents.completedEvent(retailerProductId));
    }

    public final void logQuestionnaireFailed(String retailerProductId, String str) {
        Tracing tracing = monitor;
        QuestionnaireSessionEvents questionnaireSessionEvents = QuestionnaireSessionEvents.INSTANCE;

        // Failure metric. The error entry appears only when the error text is non-null.
        tracing.recordMetric(
                questionnaireSessionEvents.getSessionName(),
                questionnaireSessionEvents.failedEvent(retailerProductId, str));
    }

    public final void logQuestionnaireAbandoned(String retailerProductId) {
        Tracing tracing = monitor;
        QuestionnaireSessionEvents questionnaireSessionEvents = QuestionnaireSessionEvents.INSTANCE;

        // Abandonment metric under the same session name as the other two outcomes, distinguished
        // only by event name.
        tracing.recordMetric(
                questionnaireSessionEvents.getSessionName(),
                questionnaireSessionEvents.abandonedEvent(retailerProductId));
    }

    public final void trackPharmacyItems(MedicalQuestionnaireInfo medicalQuestionnaireInfo) {
        List itemsSubList = medicalQuestionnaireInfo.getItems();

        Iterable iterable = itemsSubList;
        Collection arrayList = new ArrayList();
        // Filters the checkout items down to those flagged as requiring a medical questionnaire,
        // keeping their order.
        for (Object item : iterable) {
            if (((CheckoutSummaryData.Item) item).getMedicalQuestionnaireRequired()) {
                arrayList.add(item);
            }
        }
        List list = (List) arrayList;
        // Maps each kept item to its retailer product id.
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            arrayList2.add(((CheckoutSummaryData.Item) item).getRetailerProductId());
        }
        List id = (List) arrayList2;
        // With 3 checkout items of which 1 needs a questionnaire, size is 1 and size2 is 3.
        int size = id.size();
        int size2 = medicalQuestionnaireInfo.getItems().size();
        String orderId = medicalQuestionnaireInfo.getOrderId();

        // Opens the questionnaire session span with the summary report built from those counts,
        // the ids and the order id.
        Tracing.startSpan$default(
                monitor,
                QuestionnaireSessionEvents.INSTANCE.itemsSummaryEvent(
                        size, size2, id, orderId),
                null,
                false,
                6,
                null);
    }
}
