/*
 * Compose bridge: androidx.compose.material3.ad is the renamed material3 TextFieldDefaults; a is its
 * instance. c = Container, d = DecorationBox, f = colors (the full colour list), each with the composer
 * and the real function's changed/default ints handed on, renamed values unwrapped and compiled-form
 * lambdas adapted.
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.BridgeLambdas;
import java.lang.invoke.MethodHandle;

public final class ad {
    public static final ad a = new ad();

    private static MethodHandle container;
    private static MethodHandle colors;
    private static MethodHandle decorationBox;

    private ad() {}

    /** Container (Container-4EFweAY): enabled, isError, interactionSource, modifier, colors, shape, two line thicknesses. */
    public void c(Object... args) {
        if (container == null) container = BridgeMh.find(TextFieldDefaults.class, "Container-4EFweAY", 11);
        BridgeMh.call(container, real(args));
    }

    /** DecorationBox: value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError, seven slots, shape, colors, contentPadding, container. */
    public void d(Object... args) {
        if (decorationBox == null) decorationBox = BridgeMh.find(TextFieldDefaults.class, "DecorationBox", 22);
        BridgeMh.call(decorationBox, real(args));
    }

    /** colors (colors-0hiis_0): 43 colours and the text selection colours. */
    public Object f(Object... args) {
        if (colors == null) colors = BridgeMh.find(TextFieldDefaults.class, "colors-0hiis_0", 51);
        return BridgeMh.call(colors, real(args));
    }

    /** The real instance first, then each argument unwrapped (lambdas adapted). */
    private static Object[] real(Object[] args) {
        Object[] all = new Object[args.length + 1];
        all[0] = TextFieldDefaults.INSTANCE;
        for (int i = 0; i < args.length; i++) {
            Object v = f0.unwrap(args[i]);
            all[i + 1] = v instanceof kotlin.Function ? BridgeLambdas.adapt(v) : v;
        }
        return all;
    }
}
