/*
 * Converts JSON values to Double and writes numbers back as JSON doubles. Whatever cannot be read
 * as a number becomes null on reading, and defaultValue on writing.
 */
package co.lorbemex.android.commons.libs.uson.converter;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Numbers of any kind become Double, strings are parsed; unparseable strings and other types give
 * null. defaultValue is used only when writing.
 */
public class DoubleTypeConverter implements TypeConverter<Double> {
    private Double defaultValue;

    public DoubleTypeConverter(Double defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Double convert(Object src) {
        if (src instanceof Double) {
            return (Double) src;
        } else if (src instanceof Number) {
            // Integers and longs widen to double, e.g. 3 becomes 3.0.
            return ((Number) src).doubleValue();
        } else if (src instanceof String) {
            try {
                // Double.valueOf also accepts forms like "1e3" (1000.0) and "NaN", and surrounding
                // whitespace. Text such as "abc" throws and gives null.
                return Double.valueOf(((String) src));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        return null;
    }

    @Override
    public void toJson(Object src, JSONStringer stringer) {
        try {
            if (src instanceof Number) {
                stringer.value(((Number) src).doubleValue());
            } else {
                // Anything that is not a Number, null included, writes defaultValue instead.
                stringer.value(defaultValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
