package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model;

/** The kinds of field of the dynamic contact details form; {@code Companion.tag(type, name)} gives a field's test tag. */
public final class FieldType {
    public static final Companion Companion = new Companion();

    private FieldType() {
    }

    public static final class Companion {
        public static final String LABEL = "label";
        public static final String TEXT_FIELD = "text_field";
        public static final String PHONE_FIELD = "phone_field";
        public static final String CHECKBOX = "checkbox";
        public static final String DROPDOWN = "dropdown";

        private Companion() {
        }

        public final String tag(String fieldType, String name) {
            return fieldType + "_" + name;
        }
    }
}
