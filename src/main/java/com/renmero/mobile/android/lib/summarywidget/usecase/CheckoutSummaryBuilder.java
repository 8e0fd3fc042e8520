/*
 * A contract for turning CheckoutSummaryData into summary widget content, plus a static helper
 * that fills in the optional flags.
 */
package com.renmero.mobile.android.lib.summarywidget.usecase;

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;


public interface CheckoutSummaryBuilder {

    // Applies the Kotlin default arguments selected by the mask.
    static SummaryWidgetContent buildCheckout$default(CheckoutSummaryBuilder builder,
                                                      CheckoutSummaryData checkoutSummary,
                                                      boolean shouldSplit,
                                                      boolean showTaxationLabels,
                                                      boolean showGroupTotals,
                                                      boolean showDeliverySlotMessage,
                                                      int mask,
                                                      Object marker) {
        // Bits 2, 4, 8 and 0x10 each set the matching flag to false, and checkoutSummary is always
        // passed as given. For example, mask 0x1E turns all four flags off. A non-null marker
        // throws UnsupportedOperationException.
        if (marker == null) {
            return builder.buildCheckout(checkoutSummary,
                (mask & 2) != 0 ? false : shouldSplit,
                (mask & 4) != 0 ? false : showTaxationLabels,
                (mask & 8) != 0 ? false : showGroupTotals,
                (mask & 0x10) != 0 ? false : showDeliverySlotMessage);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
    }

    /**
     * The single abstract operation; buildCheckout$default forwards to it after applying the mask.
     */
    SummaryWidgetContent buildCheckout(CheckoutSummaryData checkoutSummary,
                                       boolean shouldSplit,
                                       boolean showTaxationLabels,
                                       boolean showGroupTotals,
                                       boolean showDeliverySlotMessage);
}
