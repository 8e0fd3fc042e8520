/*
 * Turns checkout payment check details into one of three sheet states, with text from the injected
 * PaymentChecksStrings. toContentState picks the state. buildOptionsSection builds the selection
 * list through buildSelectItems, and buildPaymentSection builds the list of checks that cannot yet
 * be redeemed. The returned lists are built here and not kept.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose;

import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck;
import com.renmero.mobile.android.core.common.domain.model.checkout.UserOwnedChecks;
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.PaymentChecksStrings;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksDetails;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class PaymentChecksStateMapper {
    /**
     * Copies the strings class's $stable value, which its static block sets to 8.
     */
    public static final int $stable = PaymentChecksStrings.$stable;
    public final PaymentChecksStrings strings;

    @Inject
    public PaymentChecksStateMapper(PaymentChecksStrings strings) {
        this.strings = strings;
    }

    /** One item per redeemable check, followed by the "none" item. */
    public final List buildSelectItems(UserOwnedChecks checks) {
        // Keeps the order of getRedeemable, and each item's id is the check id.
        List items = CollectionsKt.createListBuilder();
        for (PaymentCheck paymentCheck : checks.getRedeemable()) {
            items.add(new PaymentChecksState.RedeemableState.RedeemableCheckItem(paymentCheck.getId(),
                    strings.getDueText(paymentCheck)));
        }
        // Appended last in every case, so a list always has at least this one item, and the last
        // item always has the id selectNone.
        items.add(new PaymentChecksState.RedeemableState.RedeemableCheckItem("selectNone", strings.getNoneLabel()));
        return CollectionsKt.build(items);
    }

    public final PaymentChecksState.NotRedeemableState buildPaymentSection(UserOwnedChecks checks, String totalAmount) {
        String label = strings.getLabel(totalAmount);
        Iterable<PaymentCheck> notRedeemable = checks.getNotRedeemable();
        // The list gets the collection's size as its capacity when the Iterable is a Collection,
        // and 10 otherwise.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notRedeemable, 10));
        for (PaymentCheck paymentCheck : notRedeemable) {
            items.add(new PaymentChecksState.NotRedeemableState.NotRedeemableCheckItem(paymentCheck.getId(),
                    strings.getDueText(paymentCheck),
                    strings.getRemainingText(paymentCheck.getRemainingAmountToBeRedeemable())));
        }
        return new PaymentChecksState.NotRedeemableState(label, items);
    }

    /** Redeemable state with the last item selected. */
    public final PaymentChecksState.RedeemableState buildOptionsSection(UserOwnedChecks checks) {
        List items = buildSelectItems(checks);
        // The last item is the "none" item buildSelectItems appends, so the preselected id is
        // selectNone.
        return new PaymentChecksState.RedeemableState(strings.getPaidText(checks.getMaxAmountPayableWithChecks()),
                items, ((PaymentChecksState.RedeemableState.RedeemableCheckItem) CollectionsKt.last(items)).getId());
    }

    /**
     * Redeemable checks take priority. For example, two redeemable and three non-redeemable checks
     * give a RedeemableState with three items (two checks plus "none"), and the non-redeemable
     * ones are not shown. Null checks, or both lists empty, give EmptyState.
     */
    public final PaymentChecksState toContentState(PaymentChecksDetails paymentChecksDetails) {
        UserOwnedChecks checks = paymentChecksDetails.getUserOwnedChecks();
        if (checks == null) {
            return PaymentChecksState.EmptyState.INSTANCE;
        }
        if (!checks.getRedeemable().isEmpty()) {
            return buildOptionsSection(checks);
        }
        if (!checks.getNotRedeemable().isEmpty()) {
            return buildPaymentSection(checks, paymentChecksDetails.getOrderValue());
        }
        return PaymentChecksState.EmptyState.INSTANCE;
    }
}
