/*
 * Compose bridge: androidx.compose.foundation.text.c1 is the renamed BasicTextKt: m = BasicText(String,
 * modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color, autoSize) (13 arguments:
 * BasicText-RWo7tUw), called through a method handle so the caller's composer and changed/default ints
 * reach it unchanged. Renamed TextStyle (j4), ColorProducer (y1) and TextAutoSize (f5) are turned real.
 * Not the project's own code.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.y1;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;

public final class c1 {
    private c1() {}

    private static MethodHandle text;

    /** BasicText-RWo7tUw(String, ...) */
    public static void m(String text, Modifier modifier, Object style, Function1 onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, Object color, Object autoSize, Composer composer, int changed,
            int mask) {
        if (c1.text == null) c1.text = BridgeMh.find(BasicTextKt.class, "BasicText-RWo7tUw", String.class,
                Modifier.class, androidx.compose.ui.text.TextStyle.class, Function1.class, int.class, boolean.class,
                int.class, int.class, androidx.compose.ui.graphics.ColorProducer.class, TextAutoSize.class,
                Composer.class, int.class, int.class);
        BridgeMh.call(c1.text, text, f0.unwrap(modifier), f0.unwrap(style), onTextLayout, overflow, softWrap, maxLines,
                minLines, y1.real(color), f0.unwrap(autoSize), composer, changed, mask);
    }
}
