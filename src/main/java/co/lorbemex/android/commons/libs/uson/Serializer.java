/*
 * The contract for turning JSON text into objects of a class or generic type, and objects back
 * into text.
 */
package co.lorbemex.android.commons.libs.uson;

public interface Serializer {
    <T> T deserialize(String json, Class<T> cls);

    <T> T deserialize(String json, TypeToken<T> typeToken);

    <T> String serialize(Object object, Class<T> cls);

    <T> String serialize(T instance, TypeToken<T> typeToken);

    String serialize(Object object);
}
