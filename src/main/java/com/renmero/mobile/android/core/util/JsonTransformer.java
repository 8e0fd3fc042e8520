package com.renmero.mobile.android.core.util;

/**
 * Holds the language setting read from the bundled transformer configuration: the language and
 * locale sent with requests and analytics.
 */
public final class JsonTransformer {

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
