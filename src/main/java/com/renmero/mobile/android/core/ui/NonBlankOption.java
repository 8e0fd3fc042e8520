/*
 * A SelectionOption whose isValid rejects blank queries. It parcels itself through its own
 * creator, so a parcel round trip yields a NonBlankOption rather than the base type.
 */
package com.renmero.mobile.android.core.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.text.StringsKt;

/**
 * isValid returns false for a query on which StringsKt.isBlank holds. SelectionState.resetSelection
 * then selects this option's value.
 */
public final class NonBlankOption extends SelectionOption {
    public static final Parcelable.Creator<NonBlankOption> CREATOR = new NonBlankOptionCreator();
    /**
     * Shadows SelectionOption.value with the same string; getValue and writeToParcel read this
     * copy, not the base field.
     */
    public final String value;

    public static final class NonBlankOptionCreator implements Parcelable.Creator<NonBlankOption> {
        @Override
        public final NonBlankOption createFromParcel(Parcel source) {
            source.getClass();
            // If readString returns null, the super call's null check throws NullPointerException.
            return new NonBlankOption(source.readString());
        }

        @Override
        public final NonBlankOption[] newArray(int size) {
            return new NonBlankOption[size];
        }
    }

    public NonBlankOption(String value) {
        super(value);
        this.value = value;
    }

    @Override // com.renmero.mobile.android.core.ui.SelectionOption
    public String getValue() {
        return this.value;
    }

    @Override // com.renmero.mobile.android.core.ui.SelectionOption
    public boolean isValid(String query) {
        // A null query throws NullPointerException here, before the blank test.
        query.getClass();
        return !StringsKt.isBlank(query);
    }

    @Override // com.renmero.mobile.android.core.ui.SelectionOption, android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // com.renmero.mobile.android.core.ui.SelectionOption, android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        dest.writeString(this.value);
    }
}
