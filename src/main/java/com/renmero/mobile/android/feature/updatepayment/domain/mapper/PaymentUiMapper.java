package com.renmero.mobile.android.feature.updatepayment.domain.mapper;

import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.payment.ui.PaymentItem;

public final class PaymentUiMapper {

    /**
     * Builds the list item for a payment method. Null input, or any type other than Unpaid or
     * Paid, gives null.
     */
    public final PaymentItem toUiModel(PaymentMethod paymentItem) {
        int indexOfPaymentType = PaymentTypeMapper.indexOfPaymentType(paymentItem, 0);
        if (indexOfPaymentType == 0) {
            PaymentMethod.Unpaid unpaid = (PaymentMethod.Unpaid) paymentItem;
            String title = unpaid.getCustomTitle();
            // A custom title wins over the default one. If both are null, the item gets an empty
            // title rather than null.
            if (title == null) {
                title = unpaid.getDefaultTitle();
            }
            String displayTitle = title != null ? title : "";
            String subtitle = unpaid.getSubtitle();
            Integer iconRes = Integer.valueOf(unpaid.getCardType().getIconRes());
            Integer labelRes = Integer.valueOf(unpaid.getCardType().getLabelRes());
            return new PaymentItem.MonetaryItem(displayTitle, subtitle, iconRes, labelRes, null, 16, null);
        }
        if (indexOfPaymentType != 1) {
            return null;
        }
        PaymentMethod.Paid paid = (PaymentMethod.Paid) paymentItem;
        String paidTitle = paid.getTitle();
        String paidSubtitle = paid.getTitle();
        return new PaymentItem.MonetaryItem(paidTitle, paidSubtitle, Integer.valueOf(DrawableIds.paidPaymentIcon), Integer.valueOf(ResourceIds.paidPaymentLabel), null, 16, null);
    }
}
