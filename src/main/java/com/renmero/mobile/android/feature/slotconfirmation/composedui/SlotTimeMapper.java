/*
 * Formats the old and new minimum order thresholds of a BookSlotResponse through PriceFormatter
 * and decides whether to show them. Both prices are formatted with the same z.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.util.PriceFormatter;
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse;

public final class SlotTimeMapper {
    public static final int FORMAT_FLAGS = PriceFormatter.SCALE;
    public final PriceFormatter formatter;

    @Inject
    public SlotTimeMapper(PriceFormatter formatter2) {
        this.formatter = formatter2;
    }

    public final SlotsMinThreshold format(BookSlotResponse response, boolean z, boolean z2) {
        TaxationMoney oldPrice = response.getMinThreshold().getOldMinThreshold();
        TaxationMoney newPrice = response.getMinThreshold().getNewMinThreshold();
        // The new price is passed before the old one. The show flag is true only when z2 is true
        // and the response reports that the minimum checkout threshold changed.
        return new SlotsMinThreshold(this.formatter.formatPrice(z, newPrice), this.formatter.formatPrice(z, oldPrice), z2 && response.getMinThreshold().getHasMinimumCheckoutThresholdChanged());
    }
}
