/*
 * Compose bridge: coil3.compose.v is the renamed coil3 SingletonAsyncImageKt: a = AsyncImage(model, contentDescription,
 * modifier, transform, onState, alignment, contentScale, alpha, colorFilter, filterQuality, clipToBounds) =
 * AsyncImage-10Xjiaw, then the composer and the real function's changed/default ints, handed on as they come
 * (renamed Modifier/Alignment/ContentScale/ColorFilter are unwrapped).
 * Not the project's own code.
 */
package coil3.compose;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;

public final class v {
    private static MethodHandle image;

    private v() {}

    /** AsyncImage-10Xjiaw */
    public static void a(Object model, String contentDescription, Modifier modifier, Function1 transform, Function1 onState,
            Object alignment, Object contentScale, float alpha, Object colorFilter, int filterQuality, boolean clipToBounds,
            Composer composer, int changed, int changed1, int mask) {
        if (image == null) image = BridgeMh.find(SingletonAsyncImageKt.class, "AsyncImage-10Xjiaw", 15);
        BridgeMh.call(image, model, contentDescription, modifier == null ? null : androidx.compose.ui.r.real(modifier),
                transform, onState, f0.unwrap(alignment), f0.unwrap(contentScale), alpha, f0.unwrap(colorFilter),
                filterQuality, clipToBounds, composer, changed, changed1, mask);
    }
}
