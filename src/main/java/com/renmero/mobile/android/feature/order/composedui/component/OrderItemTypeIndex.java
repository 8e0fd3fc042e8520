/*
 * Maps a list item and a starting type index to the index of its OrdersScreenBlock subtype. It
 * returns -1 for a null item and -2 when no subtype from that index onward matches.
 */
package com.renmero.mobile.android.feature.order.composedui.component;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.order.composedui.model.OrdersScreenBlock;

public abstract class OrderItemTypeIndex {

    public static int indexOfItemType(Object item, int type) {
        IndexChecks.checkIndex(type, 6);
        if (item == null) {
            return -1;
        }
        // Cases fall through, so a type also matches the block types listed after it.
        switch (type) {
            case 0:
                if (item instanceof OrdersScreenBlock.PastOrdersBlock) {
                    return 0;
                }
            case 1:
                if (item instanceof OrdersScreenBlock.UpcomingOrdersBlock) {
                    return 1;
                }
            case 2:
                if (item instanceof OrdersScreenBlock.TitleBlock) {
                    return 2;
                }
            case 3:
                if (item instanceof OrdersScreenBlock.SubtitleBlock) {
                    return 3;
                }
            case 4:
                if (item instanceof OrdersScreenBlock.OrderErrorModel) {
                    return 4;
                }
                // This is reached when nothing from the requested index matched. For example, type
                // 2 with an UpcomingOrdersBlock returns -2, while type 0 with a SubtitleBlock
                // returns 3.
                return -2;
            default:
                return -2;
        }
    }
}
