/*
 * Builds a text field transformation that splits text into fixed-size groups joined by a separator
 * string. separatorTransformation captures the group size and the separator. Each call of the
 * returned object's a(buffer) runs insertSeparators. That method takes buffer.k() as the length,
 * gets the positions from groupStartIndices and passes each position, with the separator, to j.c.
 */
package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.foundation.text.input.g;
import androidx.compose.foundation.text.input.i;
import androidx.compose.foundation.text.input.j;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;


/**
 * Inserts [separator] after every [groupSize] characters of the text.
 */
public abstract class GroupedTextKt {
    public static void insertSeparators(int groupSize, String separator, i buffer) {
        // For a length of 10 and groups of 4 the positions are 8, then 4. A length of 8 gives only
        // 4, so no separator follows a last full group. A length of 4 or less gives none.
        for (Number index : (List<Number>) groupStartIndices(buffer.k(), groupSize)) {
            j.c(buffer, index.intValue(), separator);
        }
    }

    public static final g separatorTransformation(final int groupSize, final String separator) {
        return new g() {
            @Override // androidx.compose.foundation.text.input.g
            public final void a(i buffer) {
                GroupedTextKt.insertSeparators(groupSize, separator, buffer);
            }
        };
    }

    public static g separatorTransformation$default(int groupSize, String separator, int mask, Object unused) {
        // Bit 1 of mask selects the default group size of 4 and bit 2 the default separator; a
        // mask of 3 gives groups of 4 split by a space.
        if ((mask & 1) != 0) {
            groupSize = 4;
        }
        if ((mask & 2) != 0) {
            separator = " ";
        }
        return separatorTransformation(groupSize, separator);
    }

    /**
     * Returns the separator positions in descending order, so inserting at one position does not shift the others.
     */
    public static final List groupStartIndices(int length, int groupSize) {
        if (groupSize <= 0) {
            throw new IllegalArgumentException("groupSize must be positive but was " + groupSize);
        }
        if (length <= groupSize) {
            return CollectionsKt.emptyList();
        }
        Iterable groups = RangesKt.downTo((length - 1) / groupSize, 1);
        ArrayList indices = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(groups, 10));
        Iterator iterator = groups.iterator();
        while (iterator.hasNext()) {
            indices.add(((kotlin.collections.IntIterator) iterator).nextInt() * groupSize);
        }
        return indices;
    }
}
