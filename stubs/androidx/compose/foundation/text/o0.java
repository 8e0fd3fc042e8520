/*
 * Compose bridge: androidx.compose.foundation.text.o0 is the renamed BasicTextFieldKt: C = BasicTextField(String
 * value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine,
 * maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox) with the
 * caller's composer and changed/changed1/default ints handed on. Renamed values (TextStyle j4, the interaction
 * source m, the brush w3) are turned real.
 * Not the project's own code.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class o0 {
    private o0() {}

    /** BasicTextField(String, ...) */
    public static void C(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            Object textStyle, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object visualTransformation, Function1 onTextLayout, Object interactionSource,
            Object cursorBrush, Function3 decorationBox, Composer composer, int changed, int changed1, int mask) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, (Modifier) f0.unwrap(modifier), enabled, readOnly,
                (TextStyle) f0.unwrap(textStyle), (KeyboardOptions) f0.unwrap(keyboardOptions),
                (KeyboardActions) f0.unwrap(keyboardActions), singleLine, maxLines, minLines,
                (VisualTransformation) f0.unwrap(visualTransformation), onTextLayout,
                (MutableInteractionSource) f0.unwrap(interactionSource), (Brush) f0.unwrap(cursorBrush), decorationBox,
                composer, changed, changed1, mask);
    }
}
