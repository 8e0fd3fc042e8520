/*
 * Converts a screen message from DeliveryPassSettingsStateProvider into a DeliveryPassState model.
 * SubscriptionDomainIndexes picks the message type, and each branch copies the message text and
 * the manage-subscription link into the matching model. The two card-bearing messages also copy
 * three card fields into a new CardDetails.
 */
package com.renmero.mobile.android.feature.subscriptions.ui;

import javax.inject.Inject;
import java.util.Objects;

import app.core.si;

import com.renmero.mobile.android.feature.subscriptions.domain.DeliveryPassSettingsStateProvider;
import com.renmero.mobile.android.feature.subscriptions.model.CardDetails;
import com.renmero.mobile.android.feature.subscriptions.model.DeliveryPassState;

public final class SubscriptionModelMapper {
    @Inject
    public SubscriptionModelMapper() {
    }


    public final DeliveryPassState toModel(DeliveryPassSettingsStateProvider.PassScreenMessage $this$toModel) {
        Objects.requireNonNull($this$toModel);
        // Index 0 runs all six type tests in order, so the first matching message type decides the
        // branch; an unmatched type gives -2 and reaches the default case.
        switch (SubscriptionDomainIndexes.getIndex($this$toModel, 0)) {
            case 0:
                // RecurringPassWithCardState becomes ExpiringPass here, and in the next case
                // PassWithCardDetailsState becomes AutoRenewablePass.
                DeliveryPassSettingsStateProvider.PassScreenMessage.RecurringPassWithCardState recurringPassWithCardState = (DeliveryPassSettingsStateProvider.PassScreenMessage.RecurringPassWithCardState) $this$toModel;
                return new DeliveryPassState.ExpiringPass($this$toModel.getMessage(), $this$toModel.getManageSubscriptionLink(), new CardDetails(recurringPassWithCardState.getCardDetails().getPlanLengthAndChargeMessage(), recurringPassWithCardState.getCardDetails().getBenefitDescription(), recurringPassWithCardState.getCardDetails().getPlanDescription()));
            case 1:
                DeliveryPassSettingsStateProvider.PassScreenMessage.PassWithCardDetailsState passWithCardDetailsState = (DeliveryPassSettingsStateProvider.PassScreenMessage.PassWithCardDetailsState) $this$toModel;
                return new DeliveryPassState.AutoRenewablePass($this$toModel.getMessage(), $this$toModel.getManageSubscriptionLink(), new CardDetails(passWithCardDetailsState.getCardDetails().getPlanLengthAndChargeMessage(), passWithCardDetailsState.getCardDetails().getBenefitDescription(), passWithCardDetailsState.getCardDetails().getPlanDescription()));
            case 2:
                // Cases 2 to 5 map one-to-one onto the four user and address states and carry only
                // the message and the link.
                return new DeliveryPassState.NonEligibleUserWithAddress($this$toModel.getMessage(), $this$toModel.getManageSubscriptionLink());
            case 3:
                return new DeliveryPassState.NonEligibleUserWithNoAddress($this$toModel.getMessage(), $this$toModel.getManageSubscriptionLink());
            case 4:
                return new DeliveryPassState.EligibleUserWithAddress($this$toModel.getMessage(), $this$toModel.getManageSubscriptionLink());
            case 5:
                return new DeliveryPassState.EligibleUserWithNoAddress($this$toModel.getMessage(), $this$toModel.getManageSubscriptionLink());
            default:
                si.a();
                // Returns null after si.a() when the message type is not recognised.
                return null;
        }
    }
}
