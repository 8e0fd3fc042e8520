package com.renmero.mobile.android.core.util;

/**
 * Holds the language setting read from the bundled transformer configuration: the language and
 * locale sent with requests and analytics.
 */
public final class JsonTransformer {

    /** Re-exported by the address geocoding mapper; no caller reads its value (guess: 0, no resource). */
    public static final int LABEL_RESOURCE = 0;

    public final String value;

    public JsonTransformer(String value) {
        this.value = value;
    }

    public String getLanguage() {
        return value;
    }

    public String getDefaultLanguage() {
        return value;
    }

    public String getLocale() {
        return value;
    }
}
