/*
 * Gives a promotion action its position among the first five action types that
 * handlePromotionAction checks, returning -1 for null and -2 when nothing matches from
 * restartIndex on.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class PromotionActionMapper {
    public static int mapActionToIndex(Object action, int restartIndex) {
        IndexChecks.checkIndex(restartIndex, 6);
        if (action == null) {
            return -1;
        }
        // Matching starts at restartIndex and falls through to the later cases
        switch (restartIndex) {
            case 0:
                if (action instanceof PromotionEvent.Action.ShowLoginScreen) {
                    return 0;
                }
            case 1:
                if (action instanceof PromotionEvent.Action.ShowMissingItemsEvent) {
                    return 1;
                }
            case 2:
                if (action instanceof PromotionEvent.Action.LaunchUri) {
                    return 2;
                }
            case 3:
                if (action instanceof PromotionEvent.Action.ShowSortOptions) {
                    return 3;
                }
            case 4:
                if (action instanceof PromotionEvent.Action.OpenPharmacyLink) {
                    return 4;
                }
                return -2;
            // Retry and any other type end at -2; for example a ShowMissingItemsEvent with
            // restartIndex 2 skips case 1 and also returns -2, and restartIndex 5 lands here
            // directly.
            default:
                return -2;
        }
    }
}
