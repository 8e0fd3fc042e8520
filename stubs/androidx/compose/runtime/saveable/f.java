/*
 * Compose bridge: androidx.compose.runtime.saveable.f is the renamed RememberSaveableKt. From the call
 * shapes: j = rememberSaveable(inputs, saver, key, init) (composer, changed, default mask handed on),
 * k = rememberSaveable(inputs, saver, init), l = rememberSaveable(inputs, init). Saved values keep their
 * type (a MutableState the init makes comes back as it was made). With the default saver, the real
 * state behind a bridge wrapper is what is saved (the registry can't save the wrapper), and it comes back
 * wrapped again.
 * Not the project's own code.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.n2;
import androidx.compose.runtime.o2;
import androidx.compose.runtime.q2;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class f {
    private f() {}

    /** The rememberSaveable overload with n parameters that returns the value itself (not the MutableState form). */
    private static Object call(int n, Object... args) {
        for (Method m : RememberSaveableKt.class.getMethods()) {
            if (m.getName().equals("rememberSaveable") && m.getParameterCount() == n && m.getReturnType() == Object.class) {
                try {
                    return m.invoke(null, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    if (e.getCause() instanceof Error) throw (Error) e.getCause();
                    throw new IllegalStateException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("rememberSaveable/" + n);
    }

    /** rememberSaveable(inputs, saver, key, init) */
    public static Object j(Object[] inputs, Saver saver, String key, Function0 init, Composer composer, int changed, int mask) {
        if ((mask & 2) == 0) return call(7, inputs, saver, key, init, composer, changed, mask);
        return bridged(call(7, inputs, saver, key, (Function0) () -> f0.unwrap(init.invoke()), composer, changed, mask));
    }

    /** A real state saved under the default saver, wrapped again as the bridge hands states out. */
    private static Object bridged(Object value) {
        if (value instanceof MutableIntState) return o2.of((MutableIntState) value);
        if (value instanceof MutableFloatState) return n2.of((MutableFloatState) value);
        if (value instanceof MutableState) return q2.of((MutableState) value);
        return value;
    }

    /** rememberSaveable(inputs, saver, init) */
    public static Object k(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed) {
        return call(5, inputs, saver, init, composer, changed);
    }

    /** rememberSaveable(inputs, init) */
    public static Object l(Object[] inputs, Function0 init, Composer composer, int changed) {
        return bridged(RememberSaveableKt.rememberSaveable(inputs, (Function0) () -> f0.unwrap(init.invoke()), composer, changed));
    }
}
