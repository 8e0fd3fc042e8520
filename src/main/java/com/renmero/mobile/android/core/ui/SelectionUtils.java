/*
 * Static helpers over lists of SelectionState that report which entries are selected. Every
 * element is cast to SelectionState, so a list holding anything else fails with ClassCastException
 * when that element is reached.
 */
package com.renmero.mobile.android.core.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SelectionUtils {
    /**
     * Calls resetSelection on each element before asking hasSelection, and stops at the first
     * element that still reports a selection, so later elements are not reset. An empty list
     * returns true.
     */
    public static final boolean noneSelected(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            SelectionState selectionState = (SelectionState) it.next();
            selectionState.resetSelection();
            if (selectionState.hasSelection()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads hasSelection without calling resetSelection. For [unselected, selected] it returns 1;
     * it returns -1 when nothing is selected or the list is empty.
     */
    public static final int indexOfFirstSelected(List list) {
        int i = 0;
        for (Object obj : list) {
            if (((SelectionState) obj).hasSelection()) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Unlike noneSelected, this runs resetSelection on every element before filtering. The second
     * pass maps each kept element through getSource().getFieldValue() and keeps list order; an
     * empty input gives an empty list.
     */
    public static final List collectSelectedValues(List list) {
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            SelectionState selectionState = (SelectionState) obj;
            selectionState.resetSelection();
            if (selectionState.hasSelection()) {
                arrayList.add(obj);
            }
        }
        // Capacity is sized from the filtered list, not from the input list.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((SelectionState) it.next()).getSource().getFieldValue());
        }
        return arrayList2;
    }
}
