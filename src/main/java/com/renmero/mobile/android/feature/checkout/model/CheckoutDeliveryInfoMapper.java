/*
 * Derives age-confirmation and item-count display values from CheckoutSummaryData. It delegates
 * counting and string formatting to CheckoutItemFormatter and gates the age model on
 * AgeRestrictionChecker. The formatter's getItemCount returns the summary's age restriction value,
 * or 0 when it is absent, and every method here keys off that number.
 */
package com.renmero.mobile.android.feature.checkout.model;

import com.renmero.mobile.android.core.common.agerestriction.AgeRestrictionChecker;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.ui.deliveryinfo.AgeConfirmationUiModel;
import javax.inject.Inject;

public final class CheckoutDeliveryInfoMapper {

    public static final int FLAGS = CheckoutItemFormatter.FLAGS;

    public final AgeRestrictionChecker ageRestriction;

    public final CheckoutItemFormatter formatter;

    @Inject
    public CheckoutDeliveryInfoMapper(CheckoutItemFormatter checkoutItemFormatter, AgeRestrictionChecker ageRestrictionChecker) {
        this.formatter = checkoutItemFormatter;
        this.ageRestriction = ageRestrictionChecker;
    }

    public final AgeConfirmationUiModel updateDeliveryInfo(AgeConfirmationUiModel currentAgeModel, CheckoutSummaryData data) {
        // No age model is produced unless the checker reports a restriction and the count is
        // positive, so a count of 0 or less drops any existing model.
        if (!ageRestriction.isRestricted() || (formatter.getItemCount(data) <= 0)) {
            return null;
        }
        final String newLabel = formatter.formatItemCountMessage(data);
        // An existing model keeps its other fields and only gets the new label. A fresh model,
        // with both flags false, is built when there is none or when the copy returns null.
        if (currentAgeModel != null) {
            currentAgeModel = currentAgeModel.withAgeConfirmationLabel(newLabel);
            if (currentAgeModel != null) {
                return currentAgeModel;
            }
        }
        return createDeliveryInfo(data);
    }

    public final AgeConfirmationUiModel createDeliveryInfo(CheckoutSummaryData checkoutSummaryData) {
        return new AgeConfirmationUiModel(
                formatter.formatItemCountMessage(checkoutSummaryData),
                false,
                false
        );
    }

    public final Integer getVisibleItemCount(CheckoutSummaryData checkoutSummaryData) {
        // In verify mode the count is hidden by returning null.
        return checkoutSummaryData.getHasVerifyMode() ? null : formatter.getItemCount(checkoutSummaryData);
    }

    public final String getCountLabel(CheckoutSummaryData checkoutSummaryData) {
        String formattedCountLabel;
        return (formatter.getItemCount(checkoutSummaryData) > 0
                && (formattedCountLabel = formatter.formatCountLabel(checkoutSummaryData)) != null) ? formattedCountLabel : null;
    }
}
