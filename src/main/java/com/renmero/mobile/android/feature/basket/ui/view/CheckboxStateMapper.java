/*
 * Turns a selection value into an integer code by its runtime type, so callers can branch on a
 * plain int.
 */
package com.renmero.mobile.android.feature.basket.ui.view;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.basket.ui.model.SelectedQuantities;

public abstract class CheckboxStateMapper {

    public static int checkboxStateOf(Object selectedQuantities, int ordinal) {
        IndexChecks.checkIndex(ordinal, 4);
        if (selectedQuantities == null) {
            // Null gives -1, kept apart from -2, which marks a non-null value that matched none of
            // the checks.
            return -1;
        }
        // Each ordinal starts at its own check and falls through to the later ones
        switch (ordinal) {
            // With ordinal 0 the codes run None → 0, Partial → 1, All → 2. Ordinal 1 skips the
            // None test, so a None value yields -2. Ordinal 3 goes straight to default.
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
