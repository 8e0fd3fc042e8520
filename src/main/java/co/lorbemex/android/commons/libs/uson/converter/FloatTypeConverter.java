/*
 * Converts between JSON values and Float. convert returns a Float as it is, narrows any other
 * Number, and parses a String with Float.valueOf. It returns null for any other input or for
 * unparsable text. toJson writes the configured default for null or non-number input.
 */
package co.lorbemex.android.commons.libs.uson.converter;

import org.json.JSONException;
import org.json.JSONStringer;

public class FloatTypeConverter implements TypeConverter<Float> {
    private Float defaultValue;

    public FloatTypeConverter(Float defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Float convert(Object src) {
        if (src instanceof Float) {
            return (Float) src;
        } else if (src instanceof Number) {
            // Narrowing can lose precision; for example, the Double 0.1 becomes the nearest float
            // value.
            return ((Number) src).floatValue();
        } else if (src instanceof String) {
            try {
                return Float.valueOf(((String) src));
            } catch (NumberFormatException e) {
                // Bad text such as "abc" yields null, even for the primitive float converter whose
                // default is 0.
                return null;
            }
        }

        return null;
    }

    @Override
    public void toJson(Object src, JSONStringer stringer) {
        try {
            if (src == null) {
                stringer.value(defaultValue);
            } else if (src instanceof Number) {
                stringer.value(((Number) src).floatValue());
            } else {
                stringer.value(defaultValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
