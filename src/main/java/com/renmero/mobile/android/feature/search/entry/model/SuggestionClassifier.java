/*
 * Maps a suggestion object to a type index through instanceof checks. The checks start at the case
 * chosen by suggestionTypesSize and fall through the later cases. A null suggestion yields -1 and
 * a suggestion that matches none of the checked types yields -2.
 */
package com.renmero.mobile.android.feature.search.entry.model;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.search.suggestions.Suggestions;

public abstract class SuggestionClassifier {

    /**
     * Returns the type index of the given suggestion, -1 for null and -2 when it does not match.
     */
    public static int classify(final Object suggestion, final int suggestionTypesSize) {
        // The size goes to IndexChecks.checkIndex with 4 before the null test, so that call runs
        // even when the suggestion is null.
        IndexChecks.checkIndex(suggestionTypesSize, 4);

        if (suggestion == null) return -1;

        // The size picks the first case that is checked. For example, with size 1 only the
        // RefinedSuggestions and FollowOnSuggestions tests run, so a suggestion matching neither
        // returns -2, and size 3 goes straight to default.
        switch (suggestionTypesSize) {
            case 0:
                if (suggestion instanceof Suggestions.PrimarySuggestions) {
                    return 0;
                }
                // fall-through
            case 1:
                if (suggestion instanceof Suggestions.RefinedSuggestions) {
                    return 1;
                }
                // fall-through
            case 2:
                if (suggestion instanceof Suggestions.FollowOnSuggestions) {
                    return 2;
                }
                // fall-through
            default:
                return -2;
        }
    }
}
