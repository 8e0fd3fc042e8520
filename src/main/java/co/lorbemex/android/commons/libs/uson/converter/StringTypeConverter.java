/*
 * Converts JSON values to String with String.valueOf, turning JSONObject.NULL and the text "null"
 * into Java null. toJson writes JSON null for null and writes strings as they are, but writes
 * nothing for any other type.
 */
package co.lorbemex.android.commons.libs.uson.converter;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class StringTypeConverter implements TypeConverter<String> {
    @Override
    public String convert(Object src) {
        if (JSONObject.NULL.equals(src)) {
            return null;
        }

        String sanitizedString = String.valueOf(src);

        // This catches a Java null input, which String.valueOf turns into "null", as well as the
        // literal string "null", so the two cannot be told apart.
        if ("null".equals(sanitizedString)) {
            return null;
        }

        return sanitizedString;
    }

    @Override
    public void toJson(Object src, JSONStringer stringer) {
        try {
            if (src == null) {
                stringer.value(JSONObject.NULL);
            } else if (src instanceof String) {
                stringer.value(src);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
