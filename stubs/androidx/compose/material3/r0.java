/*
 * Compose bridge: androidx.compose.material3.r0 is the renamed material3 ButtonKt: d = Button,
 * e = TextButton (onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
 * interactionSource, content; renamed colors l0 / elevation n0 unwrapped), composer and the real function's changed/default ints handed on.
 * d/e are adjacent letters, but the kept members need not be all five buttons; d is read as Button
 * (its call passes elevation = null explicitly, which only changes a filled Button) and e as
 * TextButton (the dismiss buttons of dialogs).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class r0 {
    private r0() {}

    private static Modifier m(Modifier modifier) {
        return modifier == null ? null : androidx.compose.ui.r.real(modifier);
    }

    private static PaddingValues p(PaddingValues padding) {
        return padding == null ? null : androidx.compose.foundation.layout.h3.real(padding);
    }

    /** Button */
    public static void d(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, PaddingValues contentPadding, Object interactionSource,
            Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.Button(onClick, m(modifier), enabled, (Shape) f0.unwrap(shape), (ButtonColors) f0.unwrap(colors),
                (ButtonElevation) f0.unwrap(elevation),
                (BorderStroke) f0.unwrap(border), p(contentPadding), (MutableInteractionSource) f0.unwrap(interactionSource),
                (Function3) BridgeLambdas.adapt(content), composer, changed, mask);
    }

    /** TextButton */
    public static void e(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, PaddingValues contentPadding, Object interactionSource,
            Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.TextButton(onClick, m(modifier), enabled, (Shape) f0.unwrap(shape), (ButtonColors) f0.unwrap(colors),
                (ButtonElevation) f0.unwrap(elevation),
                (BorderStroke) f0.unwrap(border), p(contentPadding), (MutableInteractionSource) f0.unwrap(interactionSource),
                (Function3) BridgeLambdas.adapt(content), composer, changed, mask);
    }
}
