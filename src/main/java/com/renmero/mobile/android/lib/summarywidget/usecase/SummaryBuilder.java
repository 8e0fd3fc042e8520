/*
 * A contract with two ways of building summary widget content from a checkout group. The basic
 * form takes only the subtotal and quick-add flags, while the detailed form adds tax label, split,
 * delivery slot message and group total flags. A static helper fills in the detailed form's
 * optional flags from a bit mask.
 */
package com.renmero.mobile.android.lib.summarywidget.usecase;

import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;
import com.renmero.mobile.core.basket.domain.model.Cart;


/**
 * Builds summary widget content from a Cart.CheckoutGroup.
 */
public interface SummaryBuilder {

    // Applies the Kotlin default arguments selected by the mask.
    static SummaryWidgetContent buildSummaryDetailed$default(SummaryBuilder builder, Cart.CheckoutGroup cart,
                                                             boolean isSubTotal,
                                                             boolean isEligibleForQuickAdd,
                                                             boolean showTaxationLabels,
                                                             boolean shouldSplit,
                                                             boolean showDeliverySlotMessage,
                                                             boolean showGroupTotals,
                                                             int mask,
                                                             Object marker) {
        // Bits 0x10, 0x20 and 0x40 set shouldSplit, showDeliverySlotMessage and showGroupTotals to
        // false. The cart, isSubTotal, isEligibleForQuickAdd and showTaxationLabels are always
        // passed as given. A non-null marker throws UnsupportedOperationException.
        if (marker == null) {
            return builder.buildSummaryDetailed(cart, isSubTotal, isEligibleForQuickAdd, showTaxationLabels,
                (mask & 0x10) != 0 ? false : shouldSplit,
                (mask & 0x20) != 0 ? false : showDeliverySlotMessage,
                (mask & 0x40) != 0 ? false : showGroupTotals);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
    }

    /**
     * The basic form, which takes only the subtotal and quick-add flags.
     */
    SummaryWidgetContent buildSummary(Cart.CheckoutGroup cart,
                                      boolean isSubTotal,
                                      boolean isEligibleForQuickAdd);

    /**
     * The detailed form; buildSummaryDetailed$default forwards to it after applying the mask.
     */
    SummaryWidgetContent buildSummaryDetailed(Cart.CheckoutGroup cart,
                                              boolean isSubTotal,
                                              boolean isEligibleForQuickAdd,
                                              boolean showTaxationLabels,
                                              boolean shouldSplit,
                                              boolean showDeliverySlotMessage,
                                              boolean showGroupTotals);

}
