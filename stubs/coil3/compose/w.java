/*
 * Compose bridge: coil3.compose.w is the renamed coil3 SingletonAsyncImagePainterKt: a = rememberAsyncImagePainter(model,
 * transform, onState, contentScale, filterQuality) = rememberAsyncImagePainter-19ie5dc, then the composer and the real
 * function's changed/default ints, handed on as they come (a renamed ContentScale is unwrapped).
 * Not the project's own code.
 */
package coil3.compose;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;

public final class w {
    private static MethodHandle painter;

    private w() {}

    /** rememberAsyncImagePainter-19ie5dc */
    public static AsyncImagePainter a(Object model, Function1 transform, Function1 onState, Object contentScale,
            int filterQuality, Composer composer, int changed, int mask) {
        if (painter == null) painter = BridgeMh.find(SingletonAsyncImagePainterKt.class, "rememberAsyncImagePainter-19ie5dc", 8);
        return (AsyncImagePainter) BridgeMh.call(painter, model, transform, onState, f0.unwrap(contentScale), filterQuality,
                composer, changed, mask);
    }
}
