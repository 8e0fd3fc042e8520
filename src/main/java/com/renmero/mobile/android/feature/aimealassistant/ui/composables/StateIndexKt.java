package com.renmero.mobile.android.feature.aimealassistant.ui.composables;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel;

public abstract class StateIndexKt {
    /**
     * Returns the position of the first matching message type, starting the search at {@code index};
     * -1 for null and -2 when nothing matches.
     */
    public static int invoke(Object it, int index) {
        // Only cases 0 to 3 test a type. Any other index that gets past this check returns -2.
        IndexChecks.checkIndex(index, 5);
        if (it == null) {
            return -1;
        }
        // Cases fall through, so only types at or after index are tried. For example, index 2 with
        // a Text returns -2, and reordering the cases changes results.
        switch (index) {
            case 0:
                if (it instanceof AiMealAssistantModel.Text) {
                    return 0;
                }
                // fall through
            case 1:
                if (it instanceof AiMealAssistantModel.ImportedMeal) {
                    return 1;
                }
                // fall through
            case 2:
                if (it instanceof AiMealAssistantModel.AddedToTrolleyMeal) {
                    return 2;
                }
                // fall through
            case 3:
                if (it instanceof AiMealAssistantModel.RetailerRecipeSuggestions) {
                    return 3;
                }
                return -2;
            default:
                return -2;
        }
    }
}
