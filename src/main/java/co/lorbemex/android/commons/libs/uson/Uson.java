/*
 * Turns objects into JSON strings and back by fetching a converter from a TypeConverters registry
 * and delegating to it. Every Serializer method forwards to fromJson or toJson. A shared instance
 * is held through a SoftReference, so the instance and its metadata cache can be reclaimed under
 * memory pressure and are rebuilt by the next getInstance call.
 */
package co.lorbemex.android.commons.libs.uson;

import co.lorbemex.android.commons.libs.uson.converter.TypeConverter;

import java.lang.ref.SoftReference;
import java.lang.reflect.Type;

import org.json.JSONObject;
import org.json.JSONStringer;

public class Uson implements Serializer {
    private static SoftReference<Uson> reference;

    private final TypeConverters typeConverters
            = new TypeConverters(new ClassMetadataCache());

    public static Uson getInstance() {
        // The reference is read once into a local, so a referent that has been cleared is detected
        // and replaced by a new instance.
        Uson uson = (reference != null) ? reference.get() : null;
        if (uson == null) {
            uson = new Uson();
            reference = new SoftReference<>(uson);
        }
        return uson;
    }

    @Override
    public <T> T deserialize(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    @Override
    public <T> T deserialize(String json, TypeToken<T> typeToken) {
        return fromJson(json, typeToken);
    }

    @Override
    public <T> String serialize(Object object, Class<T> cls) {
        return toJson(object, cls);
    }

    @Override
    public <T> String serialize(T instance, TypeToken<T> typeToken) {
        return toJson(instance, typeToken);
    }

    @Override
    public String serialize(Object object) {
        return toJson(object);
    }

    @SuppressWarnings("unchecked")
    public <T> Object fromJson(String json, Type type) {
        // Unlike the private overload, this one does no null check, so a null json is handed
        // straight to the converter.
        TypeToken typeToken = new TypeToken(type);
        return typeConverters.getConverter(typeToken).convert(json);
    }

    public <T> T fromJson(String json, Class<T> cls) throws UsonException {
        return fromJson(json, new TypeToken<>(cls));
    }

    @SuppressWarnings("unchecked")
    public <T> T fromJson(String json, TypeToken<T> typeToken) {
        // The cast to Object selects the private overload instead of calling this method again.
        return fromJson((Object) json, typeToken);
    }

    private <T> T fromJson(Object json, TypeToken<T> typeToken)
            throws UsonException {
        // A null input returns null without looking up any converter.
        if (json == null) {
            return null;
        }

        TypeConverter<T> typeConverter = typeConverters.getConverter(typeToken);
        return typeConverter.convert(json);
    }

    public String toJson(Object src) throws UsonException {
        // The runtime class of src is used, so generic type arguments are lost. A null src throws
        // NullPointerException here, before the null check in the typed overload runs.
        return toJson(src, new TypeToken(src.getClass()));
    }

    @SuppressWarnings("unchecked")
    public <T> String toJson(Object src, Class<T> cls) throws UsonException {
        return toJson(src, new TypeToken(cls));
    }

    public <T> String toJson(T src, TypeToken<T> typeToken) throws
            UsonException {
        if (src == null) {
            // A null source yields the text of the JSON null literal.
            return JSONObject.NULL.toString();
        } else {
            // A new JSONStringer is used for each call; the converter appends to it, and toString
            // returns the accumulated text.
            JSONStringer stringer = new JSONStringer();
            TypeConverter<T> typeConverter =
                    typeConverters.getConverter(typeToken);
            typeConverter.toJson(src, stringer);
            return stringer.toString();
        }
    }
}
