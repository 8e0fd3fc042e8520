package com.renmero.mobile.android.core.common.domain.model.payments;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import org.joda.money.Money;

public abstract class PaymentUtils {
    /**
     * Returns the total of the first payment whose type matches "GIFT_CARD" under StringsKt.equals; returns
     * null for an empty list or no match.
     */
    public static final Money findGiftCardAmount(List list) {
        AggregatedPayment aggregatedPayment;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                aggregatedPayment = null;
                break;
            }
            aggregatedPayment = (AggregatedPayment) it.next();
            if (StringsKt.equals(aggregatedPayment.getType(), "GIFT_CARD", true)) {
                break;
            }
        }
        if (aggregatedPayment != null) {
            return aggregatedPayment.getTotal();
        }
        return null;
    }
}
