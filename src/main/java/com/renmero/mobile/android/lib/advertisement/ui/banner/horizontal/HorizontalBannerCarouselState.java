/*
 * Parcelable pair of carousel page position and paused flag, compared by value. writeToParcel and
 * CarouselStateCreator must keep the same order: position first, then paused as an int, written as
 * 1 or 0 and read back as true for any nonzero value.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal;

import android.os.Parcel;
import android.os.Parcelable;

public final class HorizontalBannerCarouselState implements Parcelable {

    public static final Parcelable.Creator<HorizontalBannerCarouselState> CREATOR = new CarouselStateCreator();
    public static final int CONTENTS_NONE = 0;
    public final boolean paused;
    public final int position;

    /**
     * Reads position before paused; swapping the two reads would mix up the fields.
     */
    public static final class CarouselStateCreator implements Parcelable.Creator<HorizontalBannerCarouselState> {
        @Override
        public final HorizontalBannerCarouselState createFromParcel(Parcel source) {
            return new HorizontalBannerCarouselState(source.readInt(), source.readInt() != 0);
        }

        @Override
        public final HorizontalBannerCarouselState[] newArray(int size) {
            return new HorizontalBannerCarouselState[size];
        }
    }

    public HorizontalBannerCarouselState(int position, boolean paused) {
        this.position = position;
        this.paused = paused;
    }

    public final int getPosition() {
        return this.position;
    }

    public final boolean getPaused() {
        return this.paused;
    }

    /**
     * Returns a new instance; the receiver's fields are final and stay as they are.
     */
    public final HorizontalBannerCarouselState copy(int position, boolean paused) {
        return new HorizontalBannerCarouselState(position, paused);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalBannerCarouselState)) {
            return false;
        }
        HorizontalBannerCarouselState horizontalBannerCarouselState = (HorizontalBannerCarouselState) other;
        return this.position == horizontalBannerCarouselState.position && this.paused == horizontalBannerCarouselState.paused;
    }

    @Override
    public int hashCode() {
        // Example: position 2 and paused false give 2 * 31 + 1237 = 1299.
        return Boolean.hashCode(this.paused) + (Integer.hashCode(this.position) * 31);
    }

    @Override
    public String toString() {
        // The label isPaused differs from the field name paused.
        return "HorizontalBannerCarouselState(position=" + this.position + ", isPaused=" + this.paused + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        // The boolean is written as an int to match the readInt in CarouselStateCreator.
        dest.writeInt(this.paused ? 1 : 0);
    }
}
