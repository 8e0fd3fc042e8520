package com.renmero.mobile.android.feature.search.suggestions.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.search.suggestions.Suggestions;

public abstract class SuggestionKind {

    /**
     * Returns the kind of the given suggestions object for the requested index, -1 for null
     * and -2 when the object does not match.
     */
    public static int kindOf(Object object, int kindIndex) {
        // Each test falls through to the later kinds, so kindIndex is a starting point: 0 accepts
        // all three, 2 only follow-on, 3 none. kindOf(refined, 0) returns 1, but kindOf(primary,
        // 1) returns -2.
        IndexChecks.checkIndex(kindIndex, 4);

        if (object == null) {
            return -1;
        }
        checks: {
            if (kindIndex != 0) {
                if (kindIndex != 1) {
                    if (kindIndex != 2) {
                        return -2;
                    }
                    break checks;
                }
            } else if (object instanceof Suggestions.PrimarySuggestions) {
                return 0;
            }
            if (object instanceof Suggestions.RefinedSuggestions) {
                return 1;
            }
        }
        return (object instanceof Suggestions.FollowOnSuggestions) ? 2 : -2;
    }
}
