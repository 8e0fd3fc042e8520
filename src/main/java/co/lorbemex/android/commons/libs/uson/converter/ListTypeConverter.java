/*
 * Converts between JSON arrays and java.util.List values. The list class is created through
 * UsonUtil.newInstance, and each element goes through the converter for the list's generic element
 * type.
 */
package co.lorbemex.android.commons.libs.uson.converter;

import co.lorbemex.android.commons.libs.uson.TypeConverters;
import co.lorbemex.android.commons.libs.uson.TypeToken;
import co.lorbemex.android.commons.libs.uson.UsonUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Reads a JSON array into a new list of the token's class; the element type comes from the
 * token's generic argument.
 */
public class ListTypeConverter<T> implements TypeConverter<T> {
    private TypeToken<T> typeToken;
    private TypeConverters typeConverters;

    public ListTypeConverter(TypeToken<T> typeToken, TypeConverters typeConverters) {
        this.typeToken = typeToken;
        this.typeConverters = typeConverters;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convert(Object src) {
        JSONArray json = UsonUtil.toJsonArray(src);
        if (json == null) {
            return null;
        }

        // A List interface type yields an ArrayList, and a concrete list class its own instance. A
        // type that does not produce a List gives null.
        T instance = UsonUtil.newInstance(typeToken);
        if (!(instance instanceof List)) {
            return null;
        }
        List<Object> list = (List<Object>) instance;

        TypeConverter<Object> converter = typeConverters.getConverter(
                new TypeToken<>(UsonUtil.getListElementType(typeToken)));
        for (int i = 0; i < json.length(); i++) {
            // Null conversions are added as null, so the list always has the array's length,
            // unlike the primitive case in ArrayTypeConverter.
            list.add(converter.convert(json.opt(i)));
        }
        return instance;
    }

    @Override
    public void toJson(Object src, JSONStringer stringer) {
        try {
            // Anything other than a List, null included, writes JSON null.
            if (src instanceof List) {
                TypeConverter<Object> converter = typeConverters.getConverter(
                        new TypeToken<>(UsonUtil.getListElementType(typeToken)));
                stringer.array();
                for (Object item : (List<?>) src) {
                    converter.toJson(item, stringer);
                }
                stringer.endArray();
            } else {
                stringer.value(JSONObject.NULL);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
