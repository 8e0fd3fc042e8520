/*
 * Declares three reporting callbacks for slot events: a slot being selected, a slot being booked,
 * and a booked slot being updated. The calls carry basket totals, card type, page or basket ids,
 * and whether the basket is kept.
 */
package com.renmero.mobile.android.lib.slot.reporter;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.lib.slot.domain.model.Slot;

import java.util.UUID;

import org.joda.money.Money;

public interface SlotReporter {
  void reportSlotSelected(UUID sourceContextId, Slot slot, String cardType, DeliveryMethod deliveryMethod);

  void reportBookedSlot(BookedSlot bookedSlot, boolean maintainBasket, PageId pageId, Money basketTotal, String cardType);

  void reportSlotUpdated(UUID basketId, boolean maintainBasket, BookedSlot timeSlot, Money basketTotal, String cardType);
}
