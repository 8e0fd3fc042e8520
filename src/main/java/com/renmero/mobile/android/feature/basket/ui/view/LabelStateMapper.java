/*
 * Gives the same type-to-code mapping as the checkbox mapper, used separately to choose the label
 * text.
 */
package com.renmero.mobile.android.feature.basket.ui.view;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.basket.ui.model.SelectedQuantities;

public abstract class LabelStateMapper {

    public static int labelStateOf(Object selectedQuantities, int ordinal) {
        IndexChecks.checkIndex(ordinal, 4);
        if (selectedQuantities == null) {
            // A null selection returns -1 before the switch, so no type check runs on it.
            return -1;
        }
        // Each ordinal starts at its own check and falls through to the later ones
        switch (ordinal) {
            // Codes follow case order. Starting at ordinal 2 only All can match (→ 2), so None or
            // Partial give -2 there.
            case 0:
                if (selectedQuantities instanceof SelectedQuantities.None) {
                    return 0;
                }
            case 1:
                if (selectedQuantities instanceof SelectedQuantities.Partial) {
                    return 1;
                }
            case 2:
                if (selectedQuantities instanceof SelectedQuantities.All) {
                    return 2;
                }
                return -2;
            default:
                return -2;
        }
    }
}
