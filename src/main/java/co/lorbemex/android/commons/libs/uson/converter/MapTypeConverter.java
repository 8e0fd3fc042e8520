/*
 * Reads a JSON object into a Map of the token's type and writes a Map back out as a JSON object.
 * Key and value types come from the token's type arguments through UsonUtil, and each key and
 * value is converted by a converter looked up in the shared TypeConverters registry.
 */
package co.lorbemex.android.commons.libs.uson.converter;

import co.lorbemex.android.commons.libs.uson.TypeConverters;
import co.lorbemex.android.commons.libs.uson.TypeToken;
import co.lorbemex.android.commons.libs.uson.UsonUtil;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class MapTypeConverter<T extends Map> implements TypeConverter<T> {
    private TypeToken<T> typeToken;
    private TypeConverters typeConverters;

    public MapTypeConverter(TypeToken<T> typeToken,
                            TypeConverters typeConverters) {
        this.typeToken = typeToken;
        this.typeConverters = typeConverters;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convert(Object src) {
        JSONObject json = UsonUtil.toJsonObject(src);
        if (json == null) {
            return null;
        }


        // The map instance is created from the token by UsonUtil, and a null result from that call
        // makes the whole conversion return null.
        T map = UsonUtil.newInstance(typeToken);
        if (map == null) {
            return null;
        }

        Type keyType = UsonUtil.getMapKeyType(typeToken);
        Type valueType = UsonUtil.getMapValueType(typeToken);

        // Only raw classes are used when reading entries, so a value type such as List<String>
        // loses its argument on read, whereas toJson passes the full value type.
        Class keyClass = UsonUtil.getRawType(keyType);
        Class valueClass = UsonUtil.getRawType(valueType);

        // JSON object keys are strings, so each key goes through the key type's converter; for
        // example, "7" becomes 7 for Integer keys. Both converters are looked up again for every
        // entry.
        for (Iterator<String> iterator = json.keys(); iterator.hasNext();) {
            String key = iterator.next();
            Object value = json.opt(key);

            TypeConverter keyConverter =
                    typeConverters.getConverter(keyClass);

            TypeConverter valueConverter =
                    typeConverters.getConverter(valueClass);

            // If two keys convert to the same value, the later put overwrites the earlier entry.
            map.put(keyConverter.convert(key), valueConverter.convert(value));
        }

        return map;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void toJson(Object src, JSONStringer stringer) {
        try {
            if (src == null) {
                stringer.value(null);
            } else if (typeToken.getRawType().isInstance(src)) {
                Map<Object, Object> map = (Map<Object, Object>) src;
                TypeToken<Object> keyType = new TypeToken<>(
                        UsonUtil.getMapKeyType(typeToken));

                TypeToken<Object> valueType = new TypeToken<>(
                        UsonUtil.getMapValueType(typeToken));

                mapToJson(map, keyType, valueType, stringer);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private <K,V> void mapToJson(Map<K, V> map,
                                 TypeToken<K> keyType,
                                 TypeToken<V> valueType,
                                 JSONStringer stringer) throws JSONException {
        stringer.object();
        for (Map.Entry<K,V> entry : map.entrySet()) {
            // Keys are written with toString, so an Integer key 7 is written as "7", and a null
            // key throws NullPointerException.
            stringer.key(entry.getKey().toString());
            TypeConverter<V> converter = typeConverters.getConverter(valueType);
            converter.toJson(entry.getValue(), stringer);
        }
        stringer.endObject();
    }
}
