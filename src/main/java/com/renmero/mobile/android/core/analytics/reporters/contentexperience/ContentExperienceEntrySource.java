package com.renmero.mobile.android.core.analytics.reporters.contentexperience;

import java.util.List;

/**
 * Interface for Content Experience entries.
 */
public interface ContentExperienceEntrySource {
    /**
     * Returns the entries as a raw List, so the element type is unchecked.
     */
    List getEntries();
}
