/*
 * Converts between JSON arrays and Java arrays, primitive arrays included. Each element goes
 * through the converter that TypeConverters gives for the component type.
 */
package co.lorbemex.android.commons.libs.uson.converter;

import co.lorbemex.android.commons.libs.uson.TypeConverters;
import co.lorbemex.android.commons.libs.uson.TypeToken;
import co.lorbemex.android.commons.libs.uson.UsonUtil;

import java.lang.reflect.Array;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Reads a JSON array into an array of the token's component type.
 */
public class ArrayTypeConverter<T> implements TypeConverter<T> {
    private TypeToken<T> typeToken;
    private TypeConverters typeConverters;

    public ArrayTypeConverter(TypeToken<T> typeToken, TypeConverters typeConverters) {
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

        // The raw component class sizes and types the new array. The converter comes from the
        // generic component type, so an element type like List<String> keeps its argument.
        Class<?> componentClass = typeToken.getRawType().getComponentType();
        TypeConverter<Object> converter = typeConverters.getConverter(
                new TypeToken<>(UsonUtil.getArrayComponentType(typeToken)));
        Object array = Array.newInstance(componentClass, json.length());
        for (int i = 0; i < json.length(); i++) {
            Object value = converter.convert(json.opt(i));
            // A null result is skipped for primitive components because Array.set with null on a
            // primitive array throws. That slot keeps its default, so three elements whose middle
            // one converts to null give an int[] of {a, 0, c}.
            if (value != null || !componentClass.isPrimitive()) {
                Array.set(array, i, value);
            }
        }
        return (T) array;
    }

    @Override
    public void toJson(Object src, JSONStringer stringer) {
        try {
            if (src != null && src.getClass().isArray()) {
                TypeConverter<Object> converter = typeConverters.getConverter(
                        new TypeToken<>(UsonUtil.getArrayComponentType(typeToken)));
                stringer.array();
                for (int i = 0; i < Array.getLength(src); i++) {
                    converter.toJson(Array.get(src, i), stringer);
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
