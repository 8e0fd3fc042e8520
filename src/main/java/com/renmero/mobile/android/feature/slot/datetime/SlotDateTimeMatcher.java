/*
 * Maps a SlotDisplayType to the branch index used by SlotDateTimeFormatter.formatSlotDisplay: null
 * gives -1, Exact gives 0 when the discriminator is 0, Estimated gives 1, and anything else gives
 * -2.
 */
package com.renmero.mobile.android.feature.slot.datetime;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayType;

public abstract class SlotDateTimeMatcher {
    public static int variantIndex(Object _subject, int _discriminator) {
        IndexChecks.checkIndex(_discriminator, 3);
        if (_subject == null) {
            return -1;
        }
        switch (_discriminator) {
            case 0:
                if (_subject instanceof SlotDisplayType.Exact) {
                    return 0;
                }
                break;
            case 1:
                // Discriminator 1 skips the Exact test, so an Exact subject then yields -2.
                break;
            default:
                return -2;
        }
        return _subject instanceof SlotDisplayType.Estimated ? 1 : -2;
    }
}
