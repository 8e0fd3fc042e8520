/*
 * Sorts the user's saved wallet payment methods into available, expired and unavailable lists for
 * the payment selector, judging availability against the payment method groups. Each wallet method
 * is wrapped through the injected PaymentSelectionMapper, and an available pay-by-invoice group is
 * added as one extra available entry. The wallet count and the three list sizes are logged around
 * the sorting.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup;
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails;
import com.renmero.mobile.android.feature.checkout.domain.mapper.PaymentSelectionMapper;
import com.renmero.mobile.android.feature.checkout.domain.model.PaymentSelection;
import com.renmero.mobile.android.feature.checkout.domain.model.PaymentSelectionLists;
import com.renmero.mobile.android.feature.checkout.ui.summary.SummaryFormatKt;
import com.renmero.mobile.android.lib.paymentselector.PromoSelectorUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.inject.Inject;

public final class WalletItemsMapper {

    @NotNull
    public final PaymentSelectionMapper itemMapper;
    public static final int ITEM_FLAGS = PaymentSelectionMapper.DEFAULT_VALUE;

    @Inject
    public WalletItemsMapper(@NotNull PaymentSelectionMapper itemMapper) {
        this.itemMapper = itemMapper;
    }

    /**
     * Finds the first group with the same type as the wallet method and returns its available
     * flag; when no group matches, including for an empty list, the method counts as available, so
     * a card method with no card group gives true.
     */
    public final boolean isAvailableWallet(WalletDetails.PaymentMethod paymentMethod, List<? extends PaymentMethodGroup> list) {
        Object paymentMethodGroup;
        Iterator<? extends PaymentMethodGroup> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                paymentMethodGroup = null;
                break;
            }
            paymentMethodGroup = it.next();
            if (((PaymentMethodGroup) paymentMethodGroup).getType() == paymentMethod.getType()) {
                break;
            }
        }
        PaymentMethodGroup matchingGroup = (PaymentMethodGroup) paymentMethodGroup;
        if (matchingGroup != null) {
            return matchingGroup.getAvailable();
        }
        return true;
    }

    @NotNull
    public final PaymentSelectionLists buildWalletItems(@NotNull List<? extends PaymentMethodGroup> paymentMethodGroups, @NotNull List<WalletDetails.PaymentMethod> walletPaymentMethods) {
        ArrayList available = new ArrayList();
        ArrayList expired = new ArrayList();
        ArrayList unavailable = new ArrayList();
        SummaryFormatKt.logPaymentFlow("walletItems size " + walletPaymentMethods.size());
        // Expiry is checked before availability, so an expired method lands only in expired even
        // when its group is available.
        for (WalletDetails.PaymentMethod paymentMethod : walletPaymentMethods) {
            PaymentSelection.WalletItem walletItem = new PaymentSelection.WalletItem(this.itemMapper.mapToWalletPayment(paymentMethod), paymentMethod);
            if (paymentMethod.isExpired()) {
                expired.add(walletItem);
            } else if (isAvailableWallet(paymentMethod, paymentMethodGroups)) {
                available.add(walletItem);
            } else {
                unavailable.add(walletItem);
            }
        }
        // Pay by invoice is appended after all wallet items, making it the last available entry;
        // an absent or unavailable group adds nothing.
        PaymentMethodGroup.PayByInvoice payByInvoiceGroup = PromoSelectorUtils.findFirstPayByInvoice(paymentMethodGroups);
        if (payByInvoiceGroup != null && payByInvoiceGroup.getAvailable()) {
            available.add(new PaymentSelection.B2B(this.itemMapper.mapToPaymentSelection(payByInvoiceGroup)));
        }
        SummaryFormatKt.logPaymentFlow("Internal items: available: " + available.size() + ", expired: " + expired.size() + " unavailable: " + unavailable.size());
        // Within each list the wallet methods keep their input order.
        return new PaymentSelectionLists(available, expired, unavailable);
    }
}
