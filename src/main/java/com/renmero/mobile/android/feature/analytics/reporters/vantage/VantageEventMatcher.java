/*
 * Finds which of six event and content-experience types an object matches. The types are tested in
 * a fixed order, starting at a given position, so a search can resume past an earlier match.
 */
package com.renmero.mobile.android.feature.analytics.reporters.vantage;

import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.analytics.events.VantageAdPlacementEvent;
import com.renmero.mobile.android.core.analytics.events.PageViewEvent2;
import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEntrySource;
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEventProvider;
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceItemSource;
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperiencePayloadProvider;

public abstract class VantageEventMatcher {

    // Checks the types from the given index onwards; -1 for null, -2 when none matches
    public static int matchIndex(@Nullable Object instance, int index) {
        // The index and the bound 7 are passed to IndexChecks.checkIndex before any type test.
        IndexChecks.checkIndex(index, 7);
        if (instance == null) return -1;
        // The cases have no break, so a failed test falls through to the next type. For example, a
        // PageViewEvent2 searched from 2 fails cases 2 and 3 and returns 4. Searched from 5, it
        // returns -2 unless it is also a ContentExperiencePayloadProvider.
        switch (index) {
            case 0:
                if (instance instanceof ContentExperienceItemSource) {
                    return 0;
                }
            case 1:
                if (instance instanceof ContentExperienceEventProvider) {
                    return 1;
                }
            case 2:
                if (instance instanceof VantageAdPlacementEvent) {
                    return 2;
                }
            case 3:
                if (instance instanceof ContentExperienceEntrySource) {
                    return 3;
                }
            case 4:
                if (instance instanceof PageViewEvent2) {
                    return 4;
                }
            case 5:
                if (instance instanceof ContentExperiencePayloadProvider) {
                    return 5;
                }
        }

        // Reached when no type from the index on matches, and also for index 6, which has no case.
        return -2;
    }
}
