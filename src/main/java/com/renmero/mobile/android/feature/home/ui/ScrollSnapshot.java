/*
 * Immutable value holding a list scroll position: the index, its offset, the total item count and
 * whether a scroll is running. equals and hashCode use all four fields, so snapshots with the same
 * values are equal. copy and copy$default return new snapshots instead of changing this one.
 */
package com.renmero.mobile.android.feature.home.ui;

public final class ScrollSnapshot {
    public final int index;
    public final int offset;
    public final int totalItemsCount;
    public final boolean isScrollInProgress;

    public ScrollSnapshot(int index, int offset, int totalItemsCount, boolean isScrollInProgress) {
        this.index = index;
        this.offset = offset;
        this.totalItemsCount = totalItemsCount;
        this.isScrollInProgress = isScrollInProgress;
    }

    // Each set bit in mask keeps the snapshot's own value for that argument
    public static ScrollSnapshot copy$default(ScrollSnapshot scrollSnapshot, int index, int offset, int totalItemsCount, boolean isScrollInProgress, int mask, Object marker) {
        // For example, mask 6 keeps the snapshot's offset and totalItemsCount and takes index and
        // isScrollInProgress from the arguments; mask 0 uses all four arguments. The marker
        // argument is never read.
        if ((mask & 1) != 0) {
            index = scrollSnapshot.index;
        }
        if ((mask & 2) != 0) {
            offset = scrollSnapshot.offset;
        }
        if ((mask & 4) != 0) {
            totalItemsCount = scrollSnapshot.totalItemsCount;
        }
        if ((mask & 8) != 0) {
            isScrollInProgress = scrollSnapshot.isScrollInProgress;
        }
        return scrollSnapshot.copy(index, offset, totalItemsCount, isScrollInProgress);
    }

    public final ScrollSnapshot copy(int index, int offset, int totalItemsCount, boolean isScrollInProgress) {
        return new ScrollSnapshot(index, offset, totalItemsCount, isScrollInProgress);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollSnapshot)) {
            return false;
        }
        ScrollSnapshot scrollSnapshot = (ScrollSnapshot) obj;
        // Fields are compared one at a time, and the first mismatch returns false.
        if (this.index != scrollSnapshot.index) {
            return false;
        }
        if (this.offset != scrollSnapshot.offset) {
            return false;
        }
        if (this.totalItemsCount != scrollSnapshot.totalItemsCount) {
            return false;
        }
        return this.isScrollInProgress == scrollSnapshot.isScrollInProgress;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in declaration order with multiplier 31. All zeros and false give
        // Boolean.hashCode(false) = 1237; index 1 with the rest zero gives 31 * 31 * 31 + 1237 =
        // 31028.
        return Boolean.hashCode(this.isScrollInProgress) + ((Integer.hashCode(this.totalItemsCount) + ((Integer.hashCode(this.offset) + (Integer.hashCode(this.index) * 31)) * 31)) * 31);
    }

    public final int index() {
        return this.index;
    }

    public final boolean isScrollInProgress() {
        return this.isScrollInProgress;
    }

    public final int offset() {
        return this.offset;
    }

    @Override
    public final String toString() {
        return "ScrollSnapshot(index=" + this.index + ", offset=" + this.offset + ", totalItemsCount=" + this.totalItemsCount + ", isScrollInProgress=" + this.isScrollInProgress + ')';
    }

    public final int totalItemsCount() {
        return this.totalItemsCount;
    }
}
