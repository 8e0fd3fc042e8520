/*
 * Picks a TypeConverter for a Java type. A fixed map keyed by exact raw class holds shared
 * converters for Object, the primitives and their boxed types, char, String and Date. Every other
 * type gets a new converter built on each call. List, array and map converters receive this
 * registry so they can look up converters for their element types in turn, and the fallback custom
 * converter also receives the shared ClassMetadataCache.
 */
package co.lorbemex.android.commons.libs.uson;

import co.lorbemex.android.commons.libs.uson.converter.ArrayTypeConverter;
import co.lorbemex.android.commons.libs.uson.converter.BooleanTypeConverter;
import co.lorbemex.android.commons.libs.uson.converter.CharacterTypeConverter;
import co.lorbemex.android.commons.libs.uson.converter.CustomTypeConverter;
import co.lorbemex.android.commons.libs.uson.converter.DateTypeConverter;
import co.lorbemex.android.commons.libs.uson.converter.DoubleTypeConverter;
import co.lorbemex.android.commons.libs.uson.converter.EnumTypeConverter;
import co.lorbemex.android.commons.libs.uson.converter.FloatTypeConverter;
import co.lorbemex.android.commons.libs.uson.converter.IntegerTypeConverter;
import co.lorbemex.android.commons.libs.uson.converter.ListTypeConverter;
import co.lorbemex.android.commons.libs.uson.converter.LongTypeConverter;
import co.lorbemex.android.commons.libs.uson.converter.MapTypeConverter;
import co.lorbemex.android.commons.libs.uson.converter.ObjectTypeConverter;
import co.lorbemex.android.commons.libs.uson.converter.StringTypeConverter;
import co.lorbemex.android.commons.libs.uson.converter.TypeConverter;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeConverters {
    private HashMap<Class<?>, TypeConverter> converters;
    private ClassMetadataCache classMetadataCache;

    public TypeConverters(ClassMetadataCache classMetadataCache) {
        this.classMetadataCache = classMetadataCache;
        converters = new HashMap<>();

        converters.put(Object.class, new ObjectTypeConverter());

        // Primitives
        converters.put(int.class, new IntegerTypeConverter(0));
        // Primitive types are given a zero or false default and boxed types a null default, which
        // FloatTypeConverter, for one, writes when it serializes a null value.
        converters.put(long.class, new LongTypeConverter(0L));
        converters.put(float.class, new FloatTypeConverter(0F));
        converters.put(double.class, new DoubleTypeConverter(0D));
        converters.put(boolean.class, new BooleanTypeConverter(false));

        converters.put(Integer.class, new IntegerTypeConverter(null));
        converters.put(Long.class, new LongTypeConverter(null));
        converters.put(Float.class, new FloatTypeConverter(null));
        converters.put(Double.class, new DoubleTypeConverter(null));
        converters.put(Boolean.class, new BooleanTypeConverter(null));

        converters.put(char.class, new CharacterTypeConverter('\0'));
        converters.put(Character.class, new CharacterTypeConverter(null));

        converters.put(String.class, new StringTypeConverter());

        converters.put(Date.class, new DateTypeConverter());
    }

    @SuppressWarnings("unchecked")
    public <T> TypeConverter<T> getConverter(TypeToken<T> typeToken) {
        // The lookup is by exact key, so a registered class wins before any of the checks below,
        // while a subclass of a registered class is not matched here.
        if (converters.containsKey(typeToken.getRawType())) {
            return converters.get(typeToken.getRawType());
        }

        // The checks run in order (list, enum, array, map), and a type matching none of them falls
        // back to the custom converter. For example, a token for ArrayList<String> has raw type
        // ArrayList, which is not in the map but is assignable to List, so it gets a
        // ListTypeConverter.
        if (List.class.isAssignableFrom(typeToken.getRawType())) {
            return new ListTypeConverter<>(typeToken, this);
        }

        if (Enum.class.isAssignableFrom(typeToken.getRawType())) {
            return new EnumTypeConverter<>(typeToken);
        }

        if (typeToken.getRawType().isArray()) {
            return new ArrayTypeConverter<>(typeToken, this);
        }

        if (Map.class.isAssignableFrom(typeToken.getRawType())) {
            return new MapTypeConverter(typeToken, this);
        }

        return new CustomTypeConverter<>(typeToken, this, classMetadataCache);
    }

    /**
     * The class is wrapped in a TypeToken with no type arguments. For example,
     * getConverter(HashMap.class) yields a MapTypeConverter whose token carries no key or value
     * type.
     */
    public <T> TypeConverter<T> getConverter(Class<T> cls) {
        return getConverter(new TypeToken<>(cls));
    }
}
