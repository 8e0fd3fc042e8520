/*
 * A group of items counting selected against total; it counts as all-selected when both counts are
 * equal.
 */
package com.renmero.mobile.android.feature.cow.ui.model;

import java.util.List;

public interface SelectableGroup {
    List<?> getItems();

    int getSelectedCount();

    int getTotalCount();

    default boolean isAllSelected() {
        return getTotalCount() == getSelectedCount();
    }
}
