/*
 * Validates text against a regex and carries an error message, parcelled as two strings. Empty
 * text always passes; any other text must match the whole pattern.
 */
package com.renmero.mobile.android.core.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Pattern;

public final class PatternValidator extends SelectionOption {

    public static final Parcelable.Creator<PatternValidator> CREATOR = new ParcelableCreator();

    public final String errorMessage;

    public final String pattern;

    public static final class ParcelableCreator implements Parcelable.Creator {
        @Override
        public final PatternValidator createFromParcel(Parcel parcel) {
            // The reads must follow writeToParcel's order: pattern first, then the error message.
            return new PatternValidator(parcel.readString(), parcel.readString());
        }

        @Override
        public final PatternValidator[] newArray(int i) {
            return new PatternValidator[i];
        }
    }

    public PatternValidator(String rawValue, String errorMessage) {
        // The superclass receives the error message, which getValue also returns.
        super(errorMessage);
        this.pattern = rawValue;
        this.errorMessage = errorMessage;
    }

    @Override
    public String getValue() {
        return this.errorMessage;
    }

    @Override
    public boolean isValid(String text) {
        // Pattern.matches needs the whole input to match, so "[0-9]+" rejects "12a", while ""
        // passes without checking the pattern.
        return text.length() == 0 || Pattern.matches(this.pattern, text);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        dest.writeString(this.pattern);
        dest.writeString(this.errorMessage);
    }
}
