/*
 * Compose bridge: androidx.compose.material3.sd is the renamed material3 TextKt (1.4.0):
 * h = Text(String, ...) = Text-Nvy7gAk, i = Text(AnnotatedString, ..., inlineContent, ...) =
 * Text-Z58ophY, k = getLocalTextStyle. The compiled call passes the real parameters, then the
 * composer and the three ints (changed, changed1, default mask) of the real function, so the
 * bridge hands them on unchanged (through a method handle: Java cannot spell the mangled names).
 * Renamed argument types (TextAutoSize, FontStyle, TextAlign, TextStyle ...) come in as Object and are
 * unwrapped; Dp/TextUnit/Color are raw longs. onTextLayout gets the result as the renamed b4.
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeLocal;
import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.j4;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;

public final class sd {
    private static MethodHandle text, annotated;

    private sd() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Function1 layout(Function1 onTextLayout) {
        if (onTextLayout == null) return null;
        return (Function1<androidx.compose.ui.text.TextLayoutResult, kotlin.Unit>) result -> {
            onTextLayout.invoke(androidx.compose.ui.text.b4.of(result));
            return kotlin.Unit.INSTANCE;
        };
    }

    /** inlineContent with its renamed InlineTextContent values (foundation.text.y3) unwrapped */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static java.util.Map inline(java.util.Map inlineContent) {
        if (inlineContent == null || inlineContent.isEmpty()) return inlineContent;
        java.util.Map out = new java.util.LinkedHashMap();
        for (Object e : inlineContent.entrySet()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) e;
            out.put(entry.getKey(), f0.unwrap(entry.getValue()));
        }
        return out;
    }

    /** Text-Nvy7gAk (String) */
    public static void h(String text, Modifier modifier, long color, Object autoSize, long fontSize, Object fontStyle,
            Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
            Object style, Composer composer, int changed, int changed1, int mask) {
        if (sd.text == null) sd.text = BridgeMh.find(TextKt.class, "Text-Nvy7gAk", 22);
        BridgeMh.call(sd.text, text, modifier == null ? null : androidx.compose.ui.r.real(modifier), color,
                f0.unwrap(autoSize), fontSize, f0.unwrap(fontStyle), f0.unwrap(fontWeight), f0.unwrap(fontFamily),
                letterSpacing, f0.unwrap(textDecoration), f0.unwrap(textAlign), lineHeight, overflow, softWrap,
                maxLines, minLines, layout(onTextLayout), j4.real(style), composer, changed, changed1, mask);
    }

    /** Text-Z58ophY (AnnotatedString) */
    public static void i(Object text, Modifier modifier, long color, Object autoSize, long fontSize, Object fontStyle,
            Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, java.util.Map inlineContent,
            Function1 onTextLayout, Object style, Composer composer, int changed, int changed1, int mask) {
        if (annotated == null) annotated = BridgeMh.find(TextKt.class, "Text-Z58ophY", 23);
        BridgeMh.call(annotated, f0.unwrap(text), modifier == null ? null : androidx.compose.ui.r.real(modifier),
                color, f0.unwrap(autoSize), fontSize, f0.unwrap(fontStyle), f0.unwrap(fontWeight),
                f0.unwrap(fontFamily), letterSpacing, f0.unwrap(textDecoration), f0.unwrap(textAlign), lineHeight,
                overflow, softWrap, maxLines, minLines, inline(inlineContent), layout(onTextLayout), j4.real(style), composer,
                changed, changed1, mask);
    }

    /** getLocalTextStyle: consumed values come back as j4. */
    public static BridgeLocal k() {
        return BridgeLocal.of(TextKt.getLocalTextStyle());
    }
}
