/*
 * Maps a progress state and a slot index to a type code: -1 for null, 0 for Reached at index 0, 1
 * for NotReached at index 0 or 1 (index 0 falls through to that test), and -2 otherwise.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class ComponentTypeMapper {
    public static final int mapComponentType(Object obj, int index) {
        IndexChecks.checkIndex(index, 3);
        if (obj == null) {
            return -1;
        }
        if (index == 0) {
            if (obj instanceof ProgressState.Reached) {
                return 0;
            }
        } else if (index != 1) {
            return -2;
        }
        if (obj instanceof ProgressState.NotReached) {
            return 1;
        }
        return -2;
    }
}
