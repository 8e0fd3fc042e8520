/*
 * Compose bridge: androidx.compose.foundation.text.l1 is the renamed ClickableTextKt: d = ClickableText(
 * text, modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick) (11 arguments:
 * ClickableText-4YKlhWE), called through a method handle with the caller's composer and ints. The renamed
 * AnnotatedString (ui.text.h) and TextStyle (j4) are unwrapped.
 * Not the project's own code.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class l1 {
    private l1() {}

    /** ClickableText-4YKlhWE */
    public static void d(Object text, Modifier modifier, Object style, boolean softWrap, int overflow, int maxLines,
            Function1 onTextLayout, Function1 onClick, Composer composer, int changed, int mask) {
        BridgeMh.call(BridgeMh.find(ClickableTextKt.class, "ClickableText-4YKlhWE", 11), f0.unwrap(text),
                f0.unwrap(modifier), f0.unwrap(style), softWrap, overflow, maxLines, onTextLayout, onClick, composer,
                changed, mask);
    }
}
