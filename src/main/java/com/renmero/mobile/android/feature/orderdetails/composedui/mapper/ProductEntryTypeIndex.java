/*
 * Maps a receipt entry to the integer tag OrderItemMapper uses to pick a branch: 0 storage group,
 * 1 use-by-date group, 2 seller group, 3 product, -1 for null and -2 for anything else.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptItem;

/**
 * startIndex sets the first tag considered, and types are tested from that tag upward. With start
 * 2, for example, a storage or use-by-date group returns -2. Start values outside 0 to 3 give -2
 * for any non-null input.
 */
public abstract class ProductEntryTypeIndex {
    /**
     *Returns:
     *- 3 when receiver is Product
     *- 1 when receiver is UseByDateGroup
     *- 2 when receiver is SellerGroup
     *- 0 when receiver is StorageGroup
     *- -2 otherwise
     *- -1 when null
     */
    public static int typeIndex(Object obj, int startIndex) {
        IndexChecks.checkIndex(startIndex, 5);
        if (obj == null) {
            return -1;
        }
        if (startIndex != 0) {
            if (startIndex != 1) {
                if (startIndex != 2) {
                    if (startIndex != 3) {
                        return -2;
                    }
                    if (obj instanceof ReceiptItem.Product) {
                        return 3;
                    }
                } else {
                    if (obj instanceof ReceiptItem.SellerGroup) {
                        return 2;
                    }
                    if (obj instanceof ReceiptItem.Product) {
                        return 3;
                    }
                }
            } else {
                if (obj instanceof ReceiptItem.UseByDateGroup) {
                    return 1;
                }
                if (obj instanceof ReceiptItem.SellerGroup) {
                    return 2;
                }
                if (obj instanceof ReceiptItem.Product) {
                    return 3;
                }
            }
        } else {
            if (obj instanceof ReceiptItem.StorageGroup) {
                return 0;
            }
            if (obj instanceof ReceiptItem.UseByDateGroup) {
                return 1;
            }
            if (obj instanceof ReceiptItem.SellerGroup) {
                return 2;
            }
            if (obj instanceof ReceiptItem.Product) {
                return 3;
            }
        }
        // Reached when no type from the chosen start matches.
        return -2;
    }
}
