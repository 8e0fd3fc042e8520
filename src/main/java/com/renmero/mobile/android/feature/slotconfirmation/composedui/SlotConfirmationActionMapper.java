/*
 * Decides where the user goes after confirming a booked slot. An assisted factory binds one
 * BookSlotResponse to each mapper. createAction picks a navigation action for that response's
 * booked slot from its boolean, an optional string, and two feature flags read through
 * IsFeatureEnabledUseCase. createAction$default supplies null for the string when the mask asks
 * for it.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

public final class SlotConfirmationActionMapper {
    public static final int DEFAULT_STATE = BookSlotResponse.$stable;
    public final BookSlotResponse response;
    public final IsFeatureEnabledUseCase featureFlagUseCase;

    @AssistedFactory
    public interface Factory {
        SlotConfirmationActionMapper create(BookSlotResponse bookSlotResponse);
    }

    @AssistedInject
    public SlotConfirmationActionMapper(@Assisted BookSlotResponse response2, IsFeatureEnabledUseCase featureFlagUseCase2) {
        this.response = response2;
        this.featureFlagUseCase = featureFlagUseCase2;
    }

    /**
     * Mask bit 2 marks the string as omitted, which turns it into null; the other bits and obj are
     * ignored.
     */
    public static SlotConfirmationAction createAction$default(SlotConfirmationActionMapper slotConfirmationActionMapper, boolean z, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            str = null;
        }
        return slotConfirmationActionMapper.createAction(z, str);
    }

    public final SlotConfirmationAction createAction(boolean z, String str) {
        // Rules in order: without z and without a string, go to the basket; any non-null string
        // goes to the basket with that string; otherwise the feature flags decide.
        if (!z && str == null) {
            // The null is the constructor's default for the second argument.
            return new SlotConfirmationAction.NavigateToBasket(this.response.getBookedSlot(), null);
        }
        // A non-null string wins whatever z is, and is passed along with the booked slot.
        if (str != null) {
            return new SlotConfirmationAction.NavigateToBasket(this.response.getBookedSlot(), str);
        }
        // Reached only when z is true and str is null. For example, basket split on and checkout
        // walk off gives NavigateToCheckoutSummary; basket split off gives NavigateToBasket
        // whatever checkout walk says.
        return (isBasketSplitEnabled() && isCheckoutWalkEnabled()) ? new SlotConfirmationAction.NavigateToCOW(this.response.getBookedSlot()) : isBasketSplitEnabled() ? new SlotConfirmationAction.NavigateToCheckoutSummary(this.response.getBookedSlot()) : new SlotConfirmationAction.NavigateToBasket(this.response.getBookedSlot(), null);
    }

    public final boolean isCheckoutWalkEnabled() {
        return this.featureFlagUseCase.isEnabled(FeatureFlag.CHECKOUT_WALK);
    }

    public final boolean isBasketSplitEnabled() {
        return this.featureFlagUseCase.isEnabled(FeatureFlag.ENABLE_BASKET_SPLIT);
    }
}
