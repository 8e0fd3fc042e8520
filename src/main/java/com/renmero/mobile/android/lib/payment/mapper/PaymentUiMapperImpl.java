/*
 * Turns a list of payment methods into display items for a payment summary. Each element is cast
 * to PaymentMethod, classified by PaymentTypeIndexer from position 0, then mapped by subtype.
 * Unpaid, Paid, Refunded and Expired become monetary items with icon and label resources;
 * Cancelled becomes a loyalty item and Failed a payment check item. Elements that yield no item
 * are skipped, and showAdjustments decides whether transaction amounts are kept.
 */
package com.renmero.mobile.android.lib.payment.mapper;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.payments.MonetaryCheckoutAdjustment;
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod;
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails;
import com.renmero.mobile.android.lib.payment.ui.PaymentItem;
import com.renmero.mobile.android.lib.payment.ui.PaymentUiModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PaymentUiMapperImpl implements PaymentUiMapper {
    @javax.inject.Inject
    public PaymentUiMapperImpl() {
    }

    @Override
    public PaymentUiModel mapToUiModel(List paymentsInfo, boolean showAdjustments) {
        ArrayList items = new ArrayList<>();
        Iterator iterator = paymentsInfo.iterator();
        while (iterator.hasNext()) {
            PaymentMethod method = (PaymentMethod) iterator.next();
            Object item = null;
            // A null element gives -1 and an unknown subtype gives -2; neither matches a branch,
            // so item stays null and nothing is added.
            int index = PaymentTypeIndexer.getPaymentTypeIndex(method, 0);
            if (index == 0) {
                PaymentMethod.Unpaid unpaid = (PaymentMethod.Unpaid) method;
                String title = unpaid.getName();
                // Card details are preferred, and the invoice number is shown only when there are
                // no card details.
                String subtitle = unpaid.getCardDetails() != null ? unpaid.getCardDetails() : unpaid.getInvoiceNumber();
                // The icon and label come from the brand that the update-payment mapper derives
                // from the card type.
                WalletDetails.Brand brand = com.renmero.mobile.android.feature.updatepayment.domain.mapper.PaymentUiMapper.brandOf(unpaid.getCardType());
                Integer iconRes = brand.getIconRes();
                Integer nameRes = brand.getLabelRes();
                MonetaryCheckoutAdjustment adjustment = unpaid.getTransactionAmount();
                // The adjustment is passed only when showAdjustments is true; otherwise the item
                // carries no amount.
                item = new PaymentItem.MonetaryItem(title, subtitle, iconRes, nameRes, showAdjustments ? adjustment : null);
            } else if (index == 1) {
                PaymentMethod.Paid paid = (PaymentMethod.Paid) method;
                // Paid and Refunded items use fixed drawable and label resources, repeat one value
                // as both title and subtitle, and carry no adjustment.
                item = new PaymentItem.MonetaryItem(paid.getName(), paid.getName(), Integer.valueOf(DrawableIds.ic_payment_paid),
                        Integer.valueOf(ResourceIds.paidPaymentLabel), null);
            } else if (index == 2) {
                PaymentMethod.Refunded refunded = (PaymentMethod.Refunded) method;
                item = new PaymentItem.MonetaryItem(refunded.getAmount(), refunded.getAmount(), Integer.valueOf(DrawableIds.ic_payment_refunded),
                        Integer.valueOf(ResourceIds.payment_refunded), null);
            } else if (index == 3) {
                String text = ((PaymentMethod.Cancelled) method).getTitle();
                // A null title drops this method from the result instead of producing an empty
                // item.
                if (text != null) {
                    item = new PaymentItem.LoyaltyItem(text);
                }
            } else if (index == 4) {
                String text = ((PaymentMethod.Failed) method).getTitle();
                if (text != null) {
                    item = new PaymentItem.PaymentCheckItem(text);
                }
            } else if (index == 5) {
                PaymentMethod.Expired expired = (PaymentMethod.Expired) method;
                String title = expired.getPromo();
                String subtitle = expired.getPromo();
                // Expired methods take both resources from their promo detail and use the promo
                // text as both title and subtitle.
                Integer iconRes = expired.getPromoDetail().getIconRes();
                Integer nameRes = expired.getPromoDetail().getIconDescRes();
                MonetaryCheckoutAdjustment adjustment = expired.getTransactionAmount();
                item = new PaymentItem.MonetaryItem(title, subtitle, iconRes, nameRes, showAdjustments ? adjustment : null);
            }
            if (item != null) {
                items.add(item);
            }
        }
        // An empty result, including one from an empty input list, gives null rather than an empty
        // model.
        return items.isEmpty() ? null : new PaymentUiModel(items);
    }
}
