/*
 * Compose bridge: androidx.compose.material.a8 is the renamed material TextKt: e = Text(String, modifier,
 * color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
 * overflow, softWrap, maxLines, minLines, onTextLayout, style) = Text--4IGK_g (21 arguments, through a
 * method handle with the caller's composer and three ints), f = LocalTextStyle. Renamed values unwrapped.
 * Not the project's own code.
 */
package androidx.compose.material;

import androidx.compose.runtime.BridgeLocal;
import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;

public final class a8 {
    private static MethodHandle text;

    private a8() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Function1 layout(Function1 onTextLayout) {
        if (onTextLayout == null) return null;
        return (Function1<androidx.compose.ui.text.TextLayoutResult, kotlin.Unit>) result -> {
            onTextLayout.invoke(androidx.compose.ui.text.b4.of(result));
            return kotlin.Unit.INSTANCE;
        };
    }

    /** Text--4IGK_g (String) */
    public static void e(String text, Modifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
            Object style, Composer composer, int changed, int changed1, int mask) {
        if (a8.text == null) a8.text = BridgeMh.find(TextKt.class, "Text--4IGK_g", String.class, Modifier.class,
                long.class, long.class, androidx.compose.ui.text.font.FontStyle.class,
                androidx.compose.ui.text.font.FontWeight.class, androidx.compose.ui.text.font.FontFamily.class,
                long.class, androidx.compose.ui.text.style.TextDecoration.class,
                androidx.compose.ui.text.style.TextAlign.class, long.class, int.class, boolean.class, int.class,
                int.class, Function1.class, androidx.compose.ui.text.TextStyle.class, Composer.class, int.class,
                int.class, int.class);
        BridgeMh.call(a8.text, text, f0.unwrap(modifier), color, fontSize, f0.unwrap(fontStyle), f0.unwrap(fontWeight),
                f0.unwrap(fontFamily), letterSpacing, f0.unwrap(textDecoration), f0.unwrap(textAlign), lineHeight,
                overflow, softWrap, maxLines, minLines, layout(onTextLayout), f0.unwrap(style), composer, changed,
                changed1, mask);
    }

    /** getLocalTextStyle */
    public static BridgeLocal f() {
        return BridgeLocal.of(TextKt.getLocalTextStyle());
    }
}
