/*
 * Builds the free-delivery progress state for a basket checkout group and forwards it to
 * analytics. createBar checks the FREE_DELIVERY_PROGRESS_BAR flag through IsFeatureEnabledUseCase.
 * When the flag is on, SlotStatusMapper turns the group's free-delivery progress into a
 * ProgressState. pushBar hands a slot id and that state to BasketAnalyticsTracker.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.basket.ui.compose.components.ProgressState;
import com.renmero.mobile.android.feature.basket.ui.mapper.SlotStatusMapper;
import com.renmero.mobile.core.basket.domain.model.Cart;
import javax.inject.Inject;

public final class FreeDeliveryBarFactory {
   public static final int $stable = SlotStatusMapper.$stable | BasketAnalyticsTracker.$stable;
   public final BasketAnalyticsTracker viewModel;
   public final IsFeatureEnabledUseCase featureEnabled;
   public final SlotStatusMapper mapper;

	@Inject
	public FreeDeliveryBarFactory(BasketAnalyticsTracker viewModel, IsFeatureEnabledUseCase featureEnabled, SlotStatusMapper mapper) {
      super();
      this.viewModel = viewModel;
      this.featureEnabled = featureEnabled;
      this.mapper = mapper;
   }

   public final ProgressState createBar(Cart.CheckoutGroup slot) {
      // With the flag off, the slot is never read and callers get null, so they must treat null as
      // meaning no bar.
      if (!this.featureEnabled.isEnabled(FeatureFlag.FREE_DELIVERY_PROGRESS_BAR)) {
         return null;
      } else {
         return this.mapper.mapSlotState(slot.getFreeDeliveryProgress());
      }
   }

   public final void pushBar(String slotId, ProgressState barViewModel) {
      this.viewModel.trackFreeDeliveryThreshold(slotId, barViewModel);
   }
}
