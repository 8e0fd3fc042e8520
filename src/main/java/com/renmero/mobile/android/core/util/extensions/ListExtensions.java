/*
 * Replaces one list element with its transformed value and returns a new list, leaving the input
 * list untouched.
 */
package com.renmero.mobile.android.core.util.extensions;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class ListExtensions {
    public static final List mapAt(List list, int index, Function1 transform) {
        if (index >= 0 && index < list.size()) {
            List mutableList = CollectionsKt.toMutableList(list);
            // Removing and then re-inserting at the same index keeps the order: for [a, b, c] at
            // index 1 the result is [a, t(b), c]. An out-of-range index, or any index on an empty
            // list, returns the original list without calling transform.
            mutableList.add(index, transform.invoke(mutableList.remove(index)));
            return mutableList;
        }
        return list;
    }
}
