/*
 * Classifies a booking destination. Only the CheckoutSummary and CheckoutWalk subtypes count.
 * isBookable delegates to isSlotDestination, so both give the same answer, and null or any other
 * subtype yields false.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper;

import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination;

public abstract class BookSlotDestinations {

    public static final boolean isBookable(BookSlotDestination destination) {
        return isSlotDestination(destination);
    }

    public static final boolean isSlotDestination(BookSlotDestination bookSlotDestination) {
        return (bookSlotDestination instanceof BookSlotDestination.CheckoutSummary) || (bookSlotDestination instanceof BookSlotDestination.CheckoutWalk);
    }
}
