/*
 * Turns order-change data (amounts, unavailable items, booked slots, invalid vouchers) into
 * display text. Methods that return CharSequence or Spanned can carry text styling, which plain
 * String returns cannot. The highlight and compact flags let one implementation vary its output
 * per call.
 */
package com.renmero.mobile.android.lib.common.orderchanges;

import android.text.Spanned;

import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.common.voucher.InvalidVoucher;

import java.time.ZonedDateTime;

import org.joda.money.Money;

public interface OrderChangeFormatter {
    CharSequence formatAmount(Money amount, Taxation taxation, boolean highlight, boolean compact);

    String formatDescription(UnavailableItem item);

    CharSequence formatDeliveryTime(ZonedDateTime time, TaxationMoney money, boolean highlight, boolean compact);

    String formatSlot(BookedSlot slot);

    CharSequence formatSlotDetail(BookedSlot slot, boolean compact);

    String formatSubtitle(UnavailableItem item);

    String formatTitle(UnavailableItem item);

    Spanned formatVoucher(InvalidVoucher voucher);

    /**
     * Returns an int rather than text, chosen from the slot and its selected state.
     */
    int getSlotIconRes(BookedSlot slot, boolean selected);
}
