/*
 * Maps a checkout summary to the MedicalQuestionnaireInfo the pharmacy form is opened with, or to
 * null when the checkout carries no questionnaire. Before deciding, it logs a breadcrumb recording
 * whether a questionnaire is present and whether any item requires one, so a mismatch between the
 * two can be seen in logs.
 */
package com.renmero.mobile.android.feature.pharmacyform.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.DeliveryOption;
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.lib.pharmacyform.domain.model.MedicalQuestionnaireInfo;
import com.renmero.mobile.android.lib.pharmacyform.domain.usecase.CheckoutToFormMapper;

import javax.inject.Inject;

public final class CheckoutPharmacyFormUseCase implements CheckoutToFormMapper {

	@Inject
	public CheckoutPharmacyFormUseCase() {
	}

	@Override
	public MedicalQuestionnaireInfo convert(final CheckoutSummaryData checkoutSummary) {
		// The anyMatch walks the items until it finds one that requires a questionnaire. The
		// breadcrumb is written even on the null path below.
		Logs.logBreadcrumb(timber.log.Timber.Forest, "pharmacy: medical questionnaire requested [" + (checkoutSummary.getMedicalQuestionnaire() != null) + "], for items [" + checkoutSummary.getItems().stream()
				.anyMatch(CheckoutSummaryData.Item::getMedicalQuestionnaireRequired) + "]");
		CheckoutSummaryData.MedicalQuestionnaire medicalQuestionnaire = checkoutSummary.getMedicalQuestionnaire();
		// Null means no form should be shown, and callers of convert must handle it.
		if (medicalQuestionnaire == null) {
			return null;
		}
		String orderId = checkoutSummary.getOrderId();
		Fulfillment fulfillment = checkoutSummary.getCheckout().getFulfillment();
		// A checkout without fulfillment gives a null slot rather than failing, so the resulting
		// info may carry no delivery option.
		DeliveryOption slot = fulfillment != null ? fulfillment.getSlot() : null;
		return new MedicalQuestionnaireInfo(orderId, slot, checkoutSummary.getItems(), medicalQuestionnaire);
	}
}
