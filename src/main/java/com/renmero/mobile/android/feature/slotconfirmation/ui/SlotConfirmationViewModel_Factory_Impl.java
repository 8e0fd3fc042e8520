/*
 * Adapts SlotConfirmationViewModel_Factory to the SlotConfirmationViewModel.Factory interface.
 * create forwards bookSlotData to the delegate's get, so callers can supply the booking response
 * at runtime.
 */
package com.renmero.mobile.android.feature.slotconfirmation.ui;

import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SlotConfirmationViewModel_Factory_Impl implements SlotConfirmationViewModel.Factory {
  // Must hold a delegate before create is called, since create dereferences it.
  public SlotConfirmationViewModel_Factory delegateFactory;

  @Override
  public SlotConfirmationViewModel create(BookSlotResponse bookSlotData) {
    return delegateFactory.get(bookSlotData);
  }
}
