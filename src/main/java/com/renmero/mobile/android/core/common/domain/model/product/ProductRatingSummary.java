/*
 * An immutable Parcelable pair of an overall float rating and a review count, with value-based
 * equality. Equals and hashCode use both fields. writeToParcel writes the rating and then the
 * count, and the nested creator reads them in that order.
 */
package com.renmero.mobile.android.core.common.domain.model.product;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProductRatingSummary implements Parcelable
{
    public ProductRatingSummary(final float overallRating, final int reviewsCount) {
        this.overallRating = overallRating;
        // The constructor parameter reviewsCount is stored in the field count, which getCount and
        // toString expose.
        this.count = reviewsCount;
    }

    public final int getCount() { return count; }

    public final float getOverallRating() { return overallRating; }

    public final int describeContents() {
        // Zero means no file descriptors are in the parcel.
        return NONE;
    }

    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ProductRatingSummary)) {
            return false;
        }

        final ProductRatingSummary that = (ProductRatingSummary)object;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode.
        if (Float.compare(this.overallRating, that.overallRating) != 0) {
            return false;
        }

        return this.count == that.count;
    }

    public int hashCode() {
        // For example, a rating of 0.0f with count 2 hashes to 0*31+2 = 2.
        int hash = Float.hashCode(overallRating);
        hash  = hash * 31 + count;
        return hash;
    }

    public String toString() {
        return "ProductRatingSummary(overallRating=" + overallRating + ", count=" + count + ")";
    }

    public final void writeToParcel(final Parcel dest, int flags) {
        // The float comes before the int, and createFromParcel reads them in this order.
        dest.writeFloat(overallRating);
        dest.writeInt(count);
    }

    public static final int NONE = 0;
    public final float overallRating;
    public final int count;

    public static final class ProductRatingSummaryCreator implements Parcelable.Creator<ProductRatingSummary> {
        public final ProductRatingSummary createFromParcel(final Parcel source) {
            // Left-to-right evaluation reads the float into overallRating and then the int into
            // count.
            return new ProductRatingSummary(source.readFloat(), source.readInt());
        }

        public final ProductRatingSummary[] newArray(final int size) {
            return new ProductRatingSummary[size];
        }
    }

    /**
     * Android finds this static CREATOR field by name when it unparcels the class.
     */
    public static final Parcelable.Creator<ProductRatingSummary> CREATOR = new ProductRatingSummaryCreator();
}
