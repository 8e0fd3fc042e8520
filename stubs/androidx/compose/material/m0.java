/*
 * Compose bridge: androidx.compose.material.m0 is the renamed material ButtonKt: k = OutlinedButton,
 * l = TextButton (onClick, modifier, enabled, interactionSource, elevation, shape, border, colors,
 * contentPadding, content), composer and the real function's changed/default ints handed on.
 * Not the project's own code.
 */
package androidx.compose.material;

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
public final class m0 {
    private m0() {}

    /** OutlinedButton */
    public static void k(Function0 onClick, Modifier modifier, boolean enabled, Object interactionSource,
            ButtonElevation elevation, Object shape, Object border, ButtonColors colors, PaddingValues contentPadding,
            Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.OutlinedButton(onClick, modifier == null ? null : androidx.compose.ui.r.real(modifier), enabled,
                (MutableInteractionSource) f0.unwrap(interactionSource), elevation, (Shape) f0.unwrap(shape),
                (BorderStroke) f0.unwrap(border), colors,
                contentPadding == null ? null : androidx.compose.foundation.layout.h3.real(contentPadding),
                (Function3) BridgeLambdas.adapt(content), composer, changed, mask);
    }

    /** TextButton */
    public static void l(Function0 onClick, Modifier modifier, boolean enabled, Object interactionSource,
            ButtonElevation elevation, Object shape, Object border, ButtonColors colors, PaddingValues contentPadding,
            Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.TextButton(onClick, modifier == null ? null : androidx.compose.ui.r.real(modifier), enabled,
                (MutableInteractionSource) f0.unwrap(interactionSource), elevation, (Shape) f0.unwrap(shape),
                (BorderStroke) f0.unwrap(border), colors,
                contentPadding == null ? null : androidx.compose.foundation.layout.h3.real(contentPadding),
                (Function3) BridgeLambdas.adapt(content), composer, changed, mask);
    }
}
