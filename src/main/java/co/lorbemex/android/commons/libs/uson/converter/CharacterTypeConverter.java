package co.lorbemex.android.commons.libs.uson.converter;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * A character is read from the first character of a string; an empty string or another type
 * gives null. It is written as a one-character string.
 */
public class CharacterTypeConverter implements TypeConverter<Character> {
    private Character defaultValue;

    public CharacterTypeConverter(Character defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Character convert(Object src) {
        if (src instanceof Character) {
            return (Character) src;
        } else if (src instanceof String && !((String) src).isEmpty()) {
            return ((String) src).charAt(0);
        }
        return null;
    }

    @Override
    public void toJson(Object src, JSONStringer stringer) {
        try {
            if (src instanceof Character) {
                stringer.value(String.valueOf(src));
            } else {
                stringer.value(defaultValue == null ? null : String.valueOf(defaultValue));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
