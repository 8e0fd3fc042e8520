package com.renmero.mobile.android.feature.slot.ui.slot;

import com.renmero.mobile.android.core.util.archcomponents.LoadState;
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse;

/**
 * Callbacks for slot booking: loading show and hide, plus success and error outcomes.
 */
public interface SlotBookingView {
    void showLoading();
    void hideLoading();
    void onBookSlotSuccess(BookSlotResponse bookSlotResponse);
    void onBookSlotError(LoadState errorState);
    /** The delivery pass card of the slot confirmation sheet was tapped. */
    void onDeliveryPassClicked();
}
