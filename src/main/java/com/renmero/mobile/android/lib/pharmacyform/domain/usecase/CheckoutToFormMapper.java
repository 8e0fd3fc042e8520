/*
 * Declares a one-way conversion from a CheckoutSummaryData into a MedicalQuestionnaireInfo.
 */
package com.renmero.mobile.android.lib.pharmacyform.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.lib.pharmacyform.domain.model.MedicalQuestionnaireInfo;

public interface CheckoutToFormMapper {
    MedicalQuestionnaireInfo convert(CheckoutSummaryData checkoutSummary);
}
