/*
 * Exposes summary, payment and error state as three raw StateFlows, so readers must cast the
 * values they collect.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel;

import kotlinx.coroutines.flow.StateFlow;

public interface SummaryStateFlows {

    StateFlow getSummaryState();

    StateFlow getPaymentState();

    StateFlow getErrorState();
}
