/*
 * Returns 0 for a SaltIcon.ResourceIcon and 1 for a VectorIcon, testing from the given index
 * onward; null gives -1 and no match gives -2. E.g. index 1 with a ResourceIcon returns -2.
 */
package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.salt.components.common.SaltIcon;

public abstract class SelectorItemTypes {
    public static int resolveItemType(Object obj, int index) {
        IndexChecks.checkIndex(index, 3);
        if (obj == null) {
            return -1;
        }
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (obj instanceof SaltIcon.ResourceIcon) {
            return 0;
        }
        if (obj instanceof SaltIcon.VectorIcon) {
            return 1;
        }
        return -2;
    }
}
