/*
 * Parcelable carrier for a web-managed provider, a transaction id and a redirect URL, all final
 * and set once by the constructor. writeToParcel and PspWebManagedInfoCreator must keep the same
 * field order, since the parcel stores values in sequence with no field names.
 */
package com.renmero.mobile.android.lib.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PspWebManagedInfo implements Parcelable {
    public static final int STABILITY = 0;
    public static final Parcelable.Creator<PspWebManagedInfo> CREATOR = new PspWebManagedInfoCreator();

    public final PspWebManagedProvider provider;
    public final String redirectUrl;
    public final String transactionId;

    /**
     * Parameter order is provider, transactionId, redirectUrl, which differs from the field
     * declaration order; createFromParcel relies on this order.
     */
    public PspWebManagedInfo(PspWebManagedProvider provider, String transactionId, String redirectUrl) {
        this.provider = provider;
        this.transactionId = transactionId;
        this.redirectUrl = redirectUrl;
    }

    public final PspWebManagedProvider getProvider() {
        return this.provider;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Provider goes first through its own writeToParcel, then the two strings; reordering here
        // without changing createFromParcel would swap transactionId and redirectUrl on read.
        this.provider.writeToParcel(parcel, flags);
        parcel.writeString(this.transactionId);
        parcel.writeString(this.redirectUrl);
    }

    public static final class PspWebManagedInfoCreator implements Parcelable.Creator<PspWebManagedInfo> {
        @Override
        public PspWebManagedInfo createFromParcel(Parcel parcel) {
            return new PspWebManagedInfo(PspWebManagedProvider.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
        }

        @Override
        public PspWebManagedInfo[] newArray(int size) {
            return new PspWebManagedInfo[size];
        }
    }
}
