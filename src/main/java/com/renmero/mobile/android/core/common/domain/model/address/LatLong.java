/*
 * An immutable latitude/longitude pair that can be passed through an Android Parcel. Equality and
 * hashing compare both coordinates exactly. writeToParcel writes the two doubles, and the nested
 * creator reads them back in the same order to rebuild an equal instance.
 */
package com.renmero.mobile.android.core.common.domain.model.address;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLong implements Parcelable {

    /**
     * Returned by describeContents; zero means the parcel carries no file descriptors.
     */
    public static final int NONE = 0;

    public final double latitude;

    public final double longitude;

    public LatLong(final double latitude, final double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    @Override
    public final int describeContents() {
        return NONE;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LatLong)) {
            return false;
        }

        final LatLong that = (LatLong) other;

        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        if (Double.compare(this.latitude, that.latitude) != 0) {
            return false;
        }
        return Double.compare(this.longitude, that.longitude) == 0;
    }

    @Override
    public int hashCode() {
        // Combines both coordinates with the usual 31 multiplier, so coordinates that compare
        // equal give equal hashes.
        int hash = Double.hashCode(latitude);

        hash = hash * 31 + Double.hashCode(longitude);

        return hash;
    }

    @Override
    public String toString() {
        return "LatLong(" +
            "latitude=" + this.latitude + ", " +
            "longitude=" + this.longitude +
            ")";
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // Latitude is written first, and createFromParcel must read it first.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final class LatLongCreator implements Parcelable.Creator<LatLong> {

        @Override
        public final LatLong createFromParcel(final Parcel source) {
            // Java evaluates arguments left to right, so the first readDouble fills latitude and
            // the second fills longitude.
            return new LatLong(source.readDouble(), source.readDouble());
        }

        @Override
        public final LatLong[] newArray(final int size) {
            return new LatLong[size];
        }
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels a LatLong.
     */
    public static final Parcelable.Creator<LatLong> CREATOR = new LatLong.LatLongCreator();
}
