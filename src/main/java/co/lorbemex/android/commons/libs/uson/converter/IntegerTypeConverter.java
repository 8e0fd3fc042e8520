/*
 * Converts JSON values to Integer and writes numbers back as JSON ints. Values that cannot be read
 * become null on reading, and defaultValue on writing.
 */
package co.lorbemex.android.commons.libs.uson.converter;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Numbers of any kind become Integer, strings are parsed; unparseable strings and other types give
 * null. defaultValue is used only when writing.
 */
public class IntegerTypeConverter implements TypeConverter<Integer> {
    private Integer defaultValue;

    public IntegerTypeConverter(Integer defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Integer convert(Object src) {
        if (src instanceof Integer) {
            return (Integer) src;
        } else if (src instanceof Number) {
            // Other Number types narrow with intValue: 3.9 gives 3, and a long outside the int
            // range keeps only its low 32 bits.
            return ((Number) src).intValue();
        } else if (src instanceof String) {
            try {
                // Integer.valueOf rejects "3.0" and "3.9", which give null, while the numeric 3.9
                // gives 3.
                return Integer.valueOf(((String) src));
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
                // A fractional number is truncated when written, e.g. 2.7 writes 2.
                stringer.value(((Number) src).intValue());
            } else {
                stringer.value(defaultValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
