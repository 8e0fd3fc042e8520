/*
 * Converts enum constants to and from their exact, case-sensitive names. It looks through the
 * token's enum constants and gives null when none matches.
 */
package co.lorbemex.android.commons.libs.uson.converter;

import co.lorbemex.android.commons.libs.uson.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * An enum constant is read and written by its name; an unknown name gives null.
 */
public class EnumTypeConverter<T> implements TypeConverter<T> {
    private TypeToken<T> typeToken;

    public EnumTypeConverter(TypeToken<T> typeToken) {
        this.typeToken = typeToken;
    }

    @Override
    public T convert(Object src) {
        // JSON null gives null, so it is never looked up as the name "null".
        if (src == null || JSONObject.NULL.equals(src)) {
            return null;
        }
        // Non-string sources are matched by their text, e.g. the number 1 becomes "1", which no
        // Java constant name can equal, so the result is null.
        String name = String.valueOf(src);
        // getEnumConstants gives null when the raw type is not an enum, and the result is then
        // null.
        T[] constants = typeToken.getRawType().getEnumConstants();
        if (constants != null) {
            for (T constant : constants) {
                if (((Enum<?>) constant).name().equals(name)) {
                    return constant;
                }
            }
        }
        return null;
    }

    @Override
    public void toJson(Object src, JSONStringer stringer) {
        try {
            if (src instanceof Enum) {
                stringer.value(((Enum<?>) src).name());
            } else {
                stringer.value(JSONObject.NULL);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
