/*
 * maps-compose bridge plumbing (no renamed name): the constructors and $default forms of maps-compose
 * classes that Java cannot call by name (Kotlin marks them synthetic), through reflection.
 */
package com.google.maps.android.compose;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

final class MapsBridge {
    private MapsBridge() {}

    /** new owner(args...) through the public constructor with args.length parameters (the first such one). */
    static <T> T construct(Class<T> owner, Object... args) {
        for (Constructor<?> c : owner.getConstructors()) {
            if (c.getParameterCount() == args.length) {
                try {
                    return owner.cast(c.newInstance(args));
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    if (e.getCause() instanceof Error) throw (Error) e.getCause();
                    throw new IllegalStateException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no " + owner.getName() + "/" + args.length);
    }
}
