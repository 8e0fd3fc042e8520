/*
 * Maps a TimeValue to the branch index used by SlotDateTimeFormatter.formatDeliveryLabel: null
 * gives -1, DeliveryTime gives 0 with discriminator 0, CollectionTime gives 1, and any other type
 * gives -2.
 */
package com.renmero.mobile.android.feature.slot.datetime;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.TimeValue;

public abstract class SlotStateMatcher {
    public static int variantIndex(Object _subject, int _discriminator) {
        IndexChecks.checkIndex(_discriminator, 3);
        if (_subject == null) {
            return -1;
        }
        switch (_discriminator) {
            case 0:
                if (_subject instanceof TimeValue.DeliveryTime) {
                    return 0;
                }
                break;
            case 1:
                // With discriminator 1 only CollectionTime is tested.
                break;
            default:
                return -2;
        }
        return _subject instanceof TimeValue.CollectionTime ? 1 : -2;
    }
}
