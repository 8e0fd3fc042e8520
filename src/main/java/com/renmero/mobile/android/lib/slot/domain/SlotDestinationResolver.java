/*
 * Synchronous contract mapping a requested BookSlotDestination to the one to use, given
 * edit-order, checkout and changed-group flags.
 */
package com.renmero.mobile.android.lib.slot.domain;

import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination;

public interface SlotDestinationResolver {
    BookSlotDestination resolveDestination(BookSlotDestination destination, boolean isEditOrder, boolean isCheckingOut, boolean otherCheckoutGroupsChanged, String orderId);
}
