/*
 * Converts JSON values to Long and writes numbers back as JSON longs. Values that cannot be read
 * become null on reading, and defaultValue on writing.
 */
package co.lorbemex.android.commons.libs.uson.converter;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Numbers of any kind become Long, strings are parsed; unparseable strings and other types give
 * null. defaultValue is used only when writing.
 */
public class LongTypeConverter implements TypeConverter<Long> {
    private Long defaultValue;

    public LongTypeConverter(Long defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Long convert(Object src) {
        if (src instanceof Long) {
            return (Long) src;
        } else if (src instanceof Number) {
            // Fractional numbers truncate with longValue, e.g. 2.9 gives 2.
            return ((Number) src).longValue();
        } else if (src instanceof String) {
            try {
                // Long.valueOf rejects "2.0", which gives null, although the numeric 2.0 gives 2.
                return Long.valueOf(((String) src));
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
                // A fractional number is truncated when written, e.g. 7.8 writes 7.
                stringer.value(((Number) src).longValue());
            } else {
                stringer.value(defaultValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
