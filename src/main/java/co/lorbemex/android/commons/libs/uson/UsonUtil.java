/*
 * Helpers shared by the converters. They coerce input into org.json objects or arrays, create an
 * instance for a TypeToken, and pull generic arguments out of reflected types so each converter
 * can find the converter for its elements.
 */
package co.lorbemex.android.commons.libs.uson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsonUtil {
    private UsonUtil() {
    }

    /**
     * A JSONObject as it is, a string parsed as one; anything else gives null.
     */
    public static JSONObject toJsonObject(Object src) {
        if (src instanceof JSONObject) {
            return (JSONObject) src;
        } else if (src instanceof String) {
            try {
                return new JSONObject((String) src);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * A JSONArray as it is, a string parsed as one; anything else gives null.
     */
    public static JSONArray toJsonArray(Object src) {
        if (src instanceof JSONArray) {
            return (JSONArray) src;
        } else if (src instanceof String) {
            try {
                return new JSONArray((String) src);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * A new instance of the token's class: its no-argument constructor, or for an interface the
     * usual list or map; else an instance allocated without a constructor. Null when none works.
     */
    @SuppressWarnings("unchecked")
    public static <T> T newInstance(TypeToken<T> typeToken) {
        Class<?> rawType = typeToken.getRawType();
        // An interface or abstract class cannot be constructed. A List type gets an ArrayList and
        // a Map type gets a HashMap; any other abstract type gives null.
        if (rawType.isInterface() || java.lang.reflect.Modifier.isAbstract(rawType.getModifiers())) {
            if (List.class.isAssignableFrom(rawType)) {
                return (T) new ArrayList<>();
            } else if (Map.class.isAssignableFrom(rawType)) {
                return (T) new HashMap<>();
            }
            return null;
        }
        try {
            // Only a no-argument constructor is looked up, private ones included because of
            // setAccessible. A missing constructor, or one that throws, falls through to
            // allocateInstance.
            Constructor<?> constructor = rawType.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (T) constructor.newInstance();
        } catch (Exception e) {
            return allocateInstance(rawType);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T allocateInstance(Class<?> cls) {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
            return (T) allocate.invoke(unsafe, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Argument 0 of the map type, e.g. String for Map<String, Integer>; a raw Map gives Object.
     */
    public static Type getMapKeyType(TypeToken<?> typeToken) {
        return getTypeArgument(typeToken.getType(), 0);
    }

    /**
     * Argument 1 of the map type, e.g. Integer for Map<String, Integer>.
     */
    public static Type getMapValueType(TypeToken<?> typeToken) {
        return getTypeArgument(typeToken.getType(), 1);
    }

    public static Type getListElementType(TypeToken<?> typeToken) {
        return getTypeArgument(typeToken.getType(), 0);
    }

    /**
     * A generic array such as List<String>[] keeps its element generics (List<String>). A plain
     * array class such as int[] gives int, and a non-array class gives null.
     */
    public static Type getArrayComponentType(TypeToken<?> typeToken) {
        Type type = typeToken.getType();
        if (type instanceof GenericArrayType) {
            return ((GenericArrayType) type).getGenericComponentType();
        }
        return typeToken.getRawType().getComponentType();
    }

    /**
     * The n-th generic argument; Object where the type has none. A wildcard gives its upper bound.
     */
    private static Type getTypeArgument(Type type, int n) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            // An index past the declared arguments falls back to Object, like a raw type does.
            if (n < arguments.length) {
                Type argument = arguments[n];
                if (argument instanceof WildcardType) {
                    // List<? extends Number> gives Number; a "? super" wildcard has Object as its
                    // upper bound.
                    return ((WildcardType) argument).getUpperBounds()[0];
                }
                return argument;
            }
        }
        return Object.class;
    }

    /**
     * Type variables and any other Type kinds fall through to Object. Generic arrays are resolved
     * through TypeToken, and wildcards through their first upper bound, recursively.
     */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            return new TypeToken<>(type).getRawType();
        } else if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }
}
