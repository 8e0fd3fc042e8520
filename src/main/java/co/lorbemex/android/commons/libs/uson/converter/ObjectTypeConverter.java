/*
 * Passes values through unchanged: convert returns its input, and toJson hands the object to
 * JSONStringer, which decides how it is written, with null written as JSON null.
 */
package co.lorbemex.android.commons.libs.uson.converter;

import org.json.JSONException;
import org.json.JSONStringer;

public class ObjectTypeConverter implements TypeConverter<Object> {
    @Override
    public Object convert(Object src) {
        return src;
    }

    @Override
    public void toJson(Object src, JSONStringer stringer) {
        try {
            if (src == null) {
                stringer.value(null);
            } else {
                stringer.value(src);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
