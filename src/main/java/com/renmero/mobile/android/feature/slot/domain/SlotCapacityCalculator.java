/*
 * Returns twice a positive count when no date is given and 1 otherwise; for example, 3 and null
 * give 6.
 */
package com.renmero.mobile.android.feature.slot.domain;

import java.time.LocalDate;

public final class SlotCapacityCalculator {
    public final int calculateCapacity(int i, LocalDate localDate) {
        if (i <= 0) {
            return 1;
        }
        if (localDate == null) {
            return i * 2;
        }
        return 1;
    }
}
