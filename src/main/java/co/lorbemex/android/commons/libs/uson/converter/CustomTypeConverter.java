/*
 * Maps a bean to and from a JSON object through the fields that ClassMetadataCache finds for its
 * class. Reading creates an instance with UsonUtil.newInstance. Each present key is converted by
 * the converter that TypeConverters gives for the field's generic type, then set by reflection.
 * Writing emits a key per non-null field, delegating each value to its field's converter, so
 * nested beans, lists and arrays recurse through the same registry.
 */
package co.lorbemex.android.commons.libs.uson.converter;

import co.lorbemex.android.commons.libs.uson.ClassMetadata;
import co.lorbemex.android.commons.libs.uson.ClassMetadataCache;
import co.lorbemex.android.commons.libs.uson.TypeConverters;
import co.lorbemex.android.commons.libs.uson.TypeToken;
import co.lorbemex.android.commons.libs.uson.UsonUtil;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * A bean read and written through its fields that carry SerializedName. Keys absent from the
 * JSON leave the field as the new instance had it; JSON null sets a non-primitive field to null.
 */
public class CustomTypeConverter<T> implements TypeConverter<T> {
    private TypeToken<T> typeToken;
    private TypeConverters typeConverters;
    private ClassMetadataCache classMetadataCache;

    public CustomTypeConverter(TypeToken<T> typeToken, TypeConverters typeConverters,
                               ClassMetadataCache classMetadataCache) {
        this.typeToken = typeToken;
        this.typeConverters = typeConverters;
        this.classMetadataCache = classMetadataCache;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convert(Object src) {
        // A value already of the target type is returned unchanged. Strings are excluded so that
        // JSON text is parsed instead.
        if (typeToken.getRawType().isInstance(src) && !(src instanceof String)) {
            return (T) src;
        }
        JSONObject json = UsonUtil.toJsonObject(src);
        if (json == null) {
            return null;
        }

        // The instance may have been allocated without a constructor, in which case fields missing
        // from the JSON keep JVM defaults rather than initializer values.
        T instance = UsonUtil.newInstance(typeToken);
        if (instance == null) {
            return null;
        }

        // Metadata comes from the declared raw type here, while toJson uses the runtime class.
        // Writing a subclass instance therefore includes its own fields, but reading fills only
        // the declared type's fields.
        ClassMetadata metadata = classMetadataCache.get(typeToken.getRawType());
        for (int i = 0; i < metadata.size(); i++) {
            String name = metadata.getSerializedName(i);
            if (!json.has(name)) {
                continue;
            }
            Field field = metadata.getField(i);
            TypeConverter<Object> converter = typeConverters.getConverter(
                    new TypeToken<>(field.getGenericType()));
            // JSON null becomes null without calling the converter. A converter's null for
            // unreadable input is treated the same way.
            Object value = json.isNull(name) ? null : converter.convert(json.opt(name));
            // Field.set with null on a primitive field throws, so such a field keeps its current
            // value instead, e.g. 0 for an int.
            if (value == null && field.getType().isPrimitive()) {
                continue;
            }
            try {
                field.set(instance, value);
            } catch (IllegalAccessException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Null writes JSON null; null fields are left out of the object.
     */
    @Override
    public void toJson(Object src, JSONStringer stringer) {
        try {
            if (src == null) {
                stringer.value(JSONObject.NULL);
                return;
            }
            ClassMetadata metadata = classMetadataCache.get(src.getClass());
            stringer.object();
            for (int i = 0; i < metadata.size(); i++) {
                Field field = metadata.getField(i);
                Object value;
                try {
                    // A field that cannot be read is left out rather than ending the object.
                    value = field.get(src);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (value == null) {
                    continue;
                }
                // The key is written only after the null check, so the stringer never holds a key
                // without a value.
                stringer.key(metadata.getSerializedName(i));
                TypeConverter<Object> converter = typeConverters.getConverter(
                        new TypeToken<>(field.getGenericType()));
                converter.toJson(value, stringer);
            }
            stringer.endObject();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
