/*
 * Holds the probing progress for one carousel: how many items have been measured and the tallest
 * height seen, with that height mirrored into a shared CarouselPosition. A restored height marks
 * the state complete at construction. Otherwise recordMeasurement only ever raises the height and
 * moves the count past each measured window.
 */
package com.renmero.mobile.android.core.ui.carousel;

import androidx.compose.runtime.b5;
import androidx.compose.runtime.o2;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class CarouselItemHeightState {
    public final long key;
    public final int itemCount;
    public final CarouselPosition bounds;
    public final o2 heightState;
    public final o2 measuredCount;

    public CarouselItemHeightState(long key, int itemCount, Integer restoredHeight, CarouselPosition bounds) {
        bounds.getClass();
        this.key = key;
        this.itemCount = itemCount;
        this.bounds = bounds;
        // The shared bounds keeps the larger of the restored height and what it already held, and
        // the height starts from that value.
        bounds.setIndex(Math.max(restoredHeight != null ? restoredHeight.intValue() : 0, bounds.getIndex()));
        this.heightState = b5.a(bounds.getIndex());
        // A restored height means every item has already been measured
        this.measuredCount = b5.a(restoredHeight == null ? 0 : itemCount);
    }

    public final long getKey() {
        return this.key;
    }

    public final int getHeight() {
        return heightState.d();
    }

    public final void setHeight(int value) {
        heightState.g(value);
    }

    public final int getMeasuredCount() {
        return measuredCount.d();
    }

    public final void setMeasuredCount(int value) {
        measuredCount.g(value);
    }

    /**
     * With itemCount 0 or less this is true from the start, so no probing happens.
     */
    public final boolean isComplete() {
        return getMeasuredCount() >= itemCount;
    }

    public final IntRange visibleRange(int windowSize) {
        int measured = getMeasuredCount();
        int last = Math.min(measured + windowSize, itemCount);
        return RangesKt.until(measured, last);
    }

    public final void recordMeasurement(IntRange visibleRange, int height) {
        visibleRange.getClass();
        if (height > this.bounds.getIndex()) {
            this.bounds.setIndex(height);
            setHeight(height);
        }
        // The count only moves forward, so an older or repeated window cannot lower it.
        if (visibleRange.getLast() + 1 > getMeasuredCount()) {
            setMeasuredCount(visibleRange.getLast() + 1);
        }
    }
}
