/*
 * Matches a selector against three CarrierSelector subtypes with instanceof checks and no state,
 * using the start position to skip earlier variants.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierSelector;

// indexOfSelectorVariant() returns the index of the first selector variant, starting at selectId,
// that the selector is; -1 for a null selector and -2 when none matches.
public abstract class SelectorVariantMatcher {
    public static int indexOfSelectorVariant(Object selector, int selectId) {
        // checkIndex runs before the null test, so selectId is checked even for a null selector.
        IndexChecks.checkIndex(selectId, 4);
        if (selector == null) {
            return -1;
        }
        switch (selectId) {
            case 0:
                if (selector instanceof CarrierSelector.MethodSelector) {
                    return 0;
                }
                break;
            // Position 1 starts directly at the MiniDdsSelector check; for example, a
            // MethodSelector with selectId 1 yields -2.
            case 1:
                break;
            // Position 2 tests only CarrierListSelector and returns without reaching the shared
            // checks below.
            case 2:
                if (selector instanceof CarrierSelector.CarrierListSelector) {
                    return 2;
                }
                return -2;
            default:
                return -2;
        }
        if (selector instanceof CarrierSelector.MiniDdsSelector) {
            return 1;
        }
        if (selector instanceof CarrierSelector.CarrierListSelector) {
            return 2;
        }
        return -2;
    }
}
