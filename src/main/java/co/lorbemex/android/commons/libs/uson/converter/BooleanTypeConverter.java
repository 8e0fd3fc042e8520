package co.lorbemex.android.commons.libs.uson.converter;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Booleans as they are; the strings "true" and "false" (any case) are parsed; anything else gives
 * null. defaultValue is used only when writing.
 */
public class BooleanTypeConverter implements TypeConverter<Boolean> {
    private Boolean defaultValue;

    public BooleanTypeConverter(Boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Boolean convert(Object src) {
        if (src instanceof Boolean) {
            return (Boolean) src;
        } else if (src instanceof String) {
            if ("true".equalsIgnoreCase((String) src)) {
                return true;
            } else if ("false".equalsIgnoreCase((String) src)) {
                return false;
            }
        }
        return null;
    }

    @Override
    public void toJson(Object src, JSONStringer stringer) {
        try {
            if (src instanceof Boolean) {
                stringer.value(((Boolean) src).booleanValue());
            } else {
                stringer.value(defaultValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
