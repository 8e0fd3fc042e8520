/*
 * Converts dates to and from a JSON number of milliseconds since the epoch. It also accepts a Date
 * as is, or a numeric string.
 */
package co.lorbemex.android.commons.libs.uson.converter;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * A date is held as milliseconds since the epoch.
 */
public class DateTypeConverter implements TypeConverter<Date> {
    @Override
    public Date convert(Object src) {
        if (src instanceof Date) {
            return (Date) src;
        } else if (src instanceof Number) {
            return new Date(((Number) src).longValue());
        } else if (src instanceof String) {
            try {
                // "1500" gives the date 1500 ms after the epoch; date text such as ISO format
                // fails parsing and gives null.
                return new Date(Long.parseLong((String) src));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public void toJson(Object src, JSONStringer stringer) {
        try {
            if (src instanceof Date) {
                // Written as a bare number, which convert reads back through its Number branch.
                stringer.value(((Date) src).getTime());
            } else {
                stringer.value(JSONObject.NULL);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
