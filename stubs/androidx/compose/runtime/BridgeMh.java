/*
 * Compose bridge plumbing (no renamed name): calls of real Compose members whose JVM names Java
 * cannot spell (value-class mangling such as Text-Nvy7gAk or box-impl), through method handles.
 * Not the project's own code.
 */
package androidx.compose.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public final class BridgeMh {
    private BridgeMh() {}

    /** The static or instance method named name with parameter count n (the first such one), as a handle. */
    public static MethodHandle find(Class<?> owner, String name, int n) {
        for (Method m : concat(owner.getDeclaredMethods(), owner.getMethods())) {
            if (m.getName().equals(name) && m.getParameterCount() == n) {
                try {
                    m.setAccessible(true);
                    return MethodHandles.lookup().unreflect(m);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no " + owner.getName() + "." + name + "/" + n);
    }

    /** The method named name whose parameter types are exactly types. */
    public static MethodHandle find(Class<?> owner, String name, Class<?>... types) {
        try {
            Method m = owner.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return MethodHandles.lookup().unreflect(m);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new owner through its constructor whose parameter types are exactly types (synthetic ones too). */
    public static Object make(Class<?> owner, Class<?>[] types, Object... args) {
        try {
            java.lang.reflect.Constructor<?> c = owner.getDeclaredConstructor(types);
            c.setAccessible(true);
            return call(MethodHandles.lookup().unreflectConstructor(c), args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method[] concat(Method[] a, Method[] b) {
        Method[] all = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    public static Object call(MethodHandle h, Object... args) {
        try {
            return h.invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** The real boxed value class (owner.box-impl) of a raw value. */
    public static Object box(Class<?> owner, Object raw) {
        for (Method m : owner.getDeclaredMethods()) {
            if (m.getName().equals("box-impl")) {
                try {
                    return m.invoke(null, raw);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no box-impl in " + owner.getName());
    }

    /** A no-argument getter of a real object or companion whose JVM name Java cannot spell. */
    public static Object get(Object target, String name) {
        return call(find(target.getClass(), name, 0), target);
    }

    /** A no-argument getter named prefix or prefix-<mangling> (value-class getters such as getTab-o7Vup1c). */
    public static Object getMangled(Object target, String prefix) {
        for (Method m : concat(target.getClass().getDeclaredMethods(), target.getClass().getMethods())) {
            String n = m.getName();
            if (m.getParameterCount() == 0 && m.getReturnType() != void.class && !n.contains("$")
                    && (n.equals(prefix) || n.startsWith(prefix + "-"))) {
                try {
                    return m.invoke(target);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no " + prefix + " in " + target.getClass().getName());
    }
}
