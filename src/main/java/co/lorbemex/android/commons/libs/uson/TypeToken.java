/*
 * Pairs a reflective Type with its raw Class. A token is built either from a Type passed in
 * directly or by an anonymous subclass such as new TypeToken<List<String>>(){}, whose no-argument
 * constructor reads T from the generic superclass.
 */
package co.lorbemex.android.commons.libs.uson;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;


public class TypeToken<T> {
    private Type type;
    private Class<? extends T> rawType;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public TypeToken() {
        // When TypeToken itself is instantiated, the superclass is Object, which is not
        // parameterized, so the constructor throws. Only a subclass that fixes T reaches the first
        // branch.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
            rawType = (Class<? extends T>) getRawType(type);
        } else {
            throw new UnsupportedOperationException("Invalid type token");
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public TypeToken(Type type) {
        this.type = type;
        rawType = (Class<? extends T>) getRawType(type);
    }

    private static Class<?> getRawType(Type type) {
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        } else if (type instanceof Class<?>) {
            return (Class<?>) type;
        } else if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType)type).getGenericComponentType();
            // The raw class of a generic array is found by building an empty array of the
            // component's raw type and taking its class, so List<String>[] yields List[].class.
            // Nested arrays are handled by recursion, and type variables or wildcards reach the
            // last branch and throw.
            Object unused = Array.newInstance(getRawType(componentType), 0);
            return unused.getClass();
        } else {
            throw new UnsupportedOperationException("Can't get the raw type of " + type);
        }
    }

    public Type getType() {
        return type;
    }

    public Class<? extends T> getRawType() {
        return rawType;
    }
}
