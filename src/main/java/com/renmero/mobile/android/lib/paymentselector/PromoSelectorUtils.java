/*
 * Static lookups over a list of PaymentMethodGroup entries. Three helpers each keep the entries of
 * one subtype (Loyalty, PayByInvoice or PayNow) and return the first of them, or null.
 * findPreferredPaymentMethod instead walks the list in order and stops at the first group that is
 * available and not loyalty.
 */
package com.renmero.mobile.android.lib.paymentselector;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PromoSelectorUtils {

    public static final PaymentMethodGroup.Loyalty findFirstLoyalty(List list) {
        // Every match is collected before the first is taken, so the whole list is always walked.
        // The raw List lets elements of any type through the loop; the instanceof test simply
        // skips them.
        ArrayList matches = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof PaymentMethodGroup.Loyalty) {
                matches.add(item);
            }
        }
        // firstOrNull turns an empty list, or a list with no match, into null rather than an
        // exception.
        return (PaymentMethodGroup.Loyalty) CollectionsKt.firstOrNull(matches);
    }

    public static final PaymentMethodGroup.PayByInvoice findFirstPayByInvoice(List list) {
        ArrayList matches = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof PaymentMethodGroup.PayByInvoice) {
                matches.add(item);
            }
        }
        return (PaymentMethodGroup.PayByInvoice) CollectionsKt.firstOrNull(matches);
    }

    public static final PaymentMethodGroup.PayNow findFirstPayNow(List list) {
        ArrayList matches = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof PaymentMethodGroup.PayNow) {
                matches.add(item);
            }
        }
        return (PaymentMethodGroup.PayNow) CollectionsKt.firstOrNull(matches);
    }

    /**
     * The group checkout falls back to: the first available one that is not loyalty (the same
     * default as PromoSelectionResolver's), or null.
     */
    public static final PaymentMethodGroup findPreferredPaymentMethod(List<? extends PaymentMethodGroup> list) {
        // List order decides the result. For example, with A (available, loyalty), B (unavailable)
        // and C (available, not loyalty), C is returned; an empty list returns null.
        for (PaymentMethodGroup group : list) {
            if (group.getAvailable() && !group.isLoyalty()) {
                return group;
            }
        }
        return null;
    }
}
