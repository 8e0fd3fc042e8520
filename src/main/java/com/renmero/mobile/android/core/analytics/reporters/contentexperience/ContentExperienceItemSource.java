package com.renmero.mobile.android.core.analytics.reporters.contentexperience;

import java.util.List;

/**
 * Interface for Content Experience items.
 */
public interface ContentExperienceItemSource {
    /**
     * Returns the items as a raw List, so the element type is unchecked.
     */
    List getItems();

}
