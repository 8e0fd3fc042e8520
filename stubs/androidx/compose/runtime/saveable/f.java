/*
 * Compose bridge: androidx.compose.runtime.saveable.f is the renamed RememberSaveableKt. From the call
 * shapes: j = rememberSaveable(inputs, saver, key, init) (composer, changed, default mask handed on),
 * k = rememberSaveable(inputs, saver, init), l = rememberSaveable(inputs, init). Saved values keep their
 * type (a MutableState the init makes comes back as it was made).
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.Composer;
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
        return call(7, inputs, saver, key, init, composer, changed, mask);
    }

    /** rememberSaveable(inputs, saver, init) */
    public static Object k(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed) {
        return call(5, inputs, saver, init, composer, changed);
    }

    /** rememberSaveable(inputs, init) */
    public static Object l(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }
}
