/*
 * Supplies a fixed sample refund model for previews, where only the item id varies.
 */
package com.renmero.mobile.android.lib.refund.ui;

import com.renmero.mobile.android.lib.refund.ui.model.RefundStatus;
import com.renmero.mobile.android.lib.refund.ui.model.RefundUiModel;

public abstract class RefundPreviews {

    public static RefundUiModel sampleRefundProductWithDefaults(
            String itemId,
            int mask,
            Object marker
    ) {

        // Bit 1 of mask marks itemId as omitted, so the default replaces it; for example, mask 1
        // yields "item id 1".
        if ((mask & 1) != 0) {
            itemId = "item id 1";
        }
        return sampleRefundProduct(itemId);
    }

    public static final RefundUiModel sampleRefundProduct(String itemId) {

        // Every other argument is fixed: status Unrequested, the boolean arguments false, and the
        // nullable ones null.
        return new RefundUiModel(
                "id 1",
                itemId,
                null,
                "Product title",
                "£1.00",
                "£1.20 incl. tax",
                "Request refund",
                RefundStatus.Unrequested.INSTANCE,
                false,
                null,
                false,
                false
        );
    }
}
