/*
 * The base option: it carries one non-null string, accepts every non-null query, and is parcelled
 * as that single string.
 */
package com.renmero.mobile.android.core.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectionOption implements Parcelable {
    public static final Parcelable.Creator<SelectionOption> CREATOR = new OptionCreator();
    public final String value;

    public static final class OptionCreator implements Parcelable.Creator<SelectionOption> {
        @Override
        public final SelectionOption createFromParcel(Parcel source) {
            source.getClass();
            // Reads back the one string that writeToParcel wrote. This creator always builds a
            // plain SelectionOption, so subclasses need their own.
            return new SelectionOption(source.readString());
        }

        @Override
        public final SelectionOption[] newArray(int size) {
            return new SelectionOption[size];
        }
    }

    public SelectionOption(String value) {
        value.getClass();
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Always accepts, so SelectionState.resetSelection never selects the value of a plain
     * SelectionOption.
     */
    public boolean isValid(String query) {
        query.getClass();
        return true;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        dest.writeString(this.value);
    }
}
