package com.renmero.mobile.android.feature.aimealassistant.ui.composables;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class EventIndexKt {
    /**
     * Returns the position of the first matching block type, starting the search at {@code index};
     * -1 for null and -2 when nothing matches.
     */
    public static int invoke(Object it, int index) {
        // Only cases 0 to 2 test a type. Any other index that gets past this check returns -2.
        IndexChecks.checkIndex(index, 4);
        if (it == null) {
            return -1;
        }
        // Cases fall through, so index 1 with a Paragraph returns -2 because earlier types are not
        // tested.
        switch (index) {
            case 0:
                if (it instanceof RichTextBlock.Paragraph) {
                    return 0;
                }
                // fall through
            case 1:
                if (it instanceof RichTextBlock.BulletList) {
                    return 1;
                }
                // fall through
            case 2:
                if (it instanceof RichTextBlock.NumberedList) {
                    return 2;
                }
                return -2;
            default:
                return -2;
        }
    }
}
