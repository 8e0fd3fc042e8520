/*
 * Immutable holder for a label and its value, each set once in the constructor and read back
 * through getters.
 */
package com.renmero.mobile.android.feature.contactdetails.domain;

public final class LabelValuePair {
    public LabelValuePair(String labelText, String labelValue) {
        this.label = labelText;
        this.value = labelValue;
    }

    public final String value;

    public final String label;


    public final String getValue() {
        return this.value;
    }

    public final String getLabel() {
        return this.label;
    }
}
