/*
 * Turns a payment method into a monetary list item for display. Unpaid methods show the icon and
 * label of their card's wallet brand, and paid methods show a fixed paid icon and label. brandOf
 * maps card types to wallet brands and can also be called statically by other code.
 */
package com.renmero.mobile.android.feature.updatepayment.domain.mapper;

import com.renmero.mobile.android.core.common.domain.model.payments.CardType;
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod;
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.payment.ui.PaymentItem;

public final class PaymentUiMapper {
    @javax.inject.Inject
    public PaymentUiMapper() {
    }

    public final PaymentItem toUiModel(PaymentMethod paymentItem) {
        // Starting at index 0 checks both variants, so Unpaid gives 0, Paid gives 1, and null or
        // any other type ends at the null return below.
        int indexOfPaymentType = PaymentTypeMapper.indexOfPaymentType(paymentItem, 0);
        if (indexOfPaymentType == 0) {
            // The cast holds because index 0 is returned only for Unpaid.
            PaymentMethod.Unpaid unpaid = (PaymentMethod.Unpaid) paymentItem;
            String displayTitle = unpaid.getName();
            // The card details (number and expiry) when known, else the card number line.
            String subtitle = unpaid.getCardDetails() != null ? unpaid.getCardDetails() : unpaid.getInvoiceNumber();
            // The card's icon and name are those of the wallet brand of the same card scheme.
            WalletDetails.Brand brand = brandOf(unpaid.getCardType());
            Integer iconRes = Integer.valueOf(brand.getIconRes());
            Integer labelRes = brand.getLabelRes();
            // The last MonetaryItem argument is null for both variants.
            return new PaymentItem.MonetaryItem(displayTitle, subtitle, iconRes, labelRes, null);
        }
        if (indexOfPaymentType != 1) {
            return null;
        }
        PaymentMethod.Paid paid = (PaymentMethod.Paid) paymentItem;
        String paidTitle = paid.getName();
        // Paid items use the name as both title and subtitle.
        String paidSubtitle = paid.getName();
        return new PaymentItem.MonetaryItem(paidTitle, paidSubtitle, Integer.valueOf(DrawableIds.paidPaymentIcon), Integer.valueOf(ResourceIds.paidPaymentLabel), null);
    }

    /**
     * A null card type throws NullPointerException at the switch, because a Java switch on an enum
     * reads its ordinal. Card types other than the seven listed map to UNKNOWN.
     */
    public static WalletDetails.Brand brandOf(CardType cardType) {
        switch (cardType) {
            case VISA: return WalletDetails.Brand.VISA;
            case VISA_DEBIT: return WalletDetails.Brand.VISA_DEBIT;
            case MASTERCARD: return WalletDetails.Brand.MASTERCARD;
            // Two names differ between the enums: AMEX maps to AMERICAN_EXPRESS and CARTE_BANCAIRE
            // maps to CB.
            case AMEX: return WalletDetails.Brand.AMERICAN_EXPRESS;
            case MADA: return WalletDetails.Brand.MADA;
            case JCB: return WalletDetails.Brand.JCB;
            case CARTE_BANCAIRE: return WalletDetails.Brand.CB;
            default: return WalletDetails.Brand.UNKNOWN;
        }
    }
}
