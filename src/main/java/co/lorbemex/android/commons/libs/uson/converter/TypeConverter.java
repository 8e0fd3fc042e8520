package co.lorbemex.android.commons.libs.uson.converter;

import org.json.JSONStringer;

/**
 * Reads a value that org.json produced (or a JSON string) into T, and writes T to a stringer.
 */
public interface TypeConverter<T> {
    T convert(Object src);

    void toJson(Object src, JSONStringer stringer);
}
