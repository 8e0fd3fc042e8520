/*
 * Compose bridge: androidx.compose.ui.viewinterop.i0 is the renamed AndroidView_androidKt:
 * o = AndroidView(factory, modifier, update) (composer, changed and default mask handed on).
 * Not the project's own code.
 */
package androidx.compose.ui.viewinterop;

import android.content.Context;
import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class i0 {
    private i0() {}

    /** AndroidView */
    public static <T extends View> void o(Function1<? super Context, ? extends T> factory, Modifier modifier,
            Function1<? super T, Unit> update, Composer composer, int changed, int mask) {
        AndroidView_androidKt.AndroidView(factory, androidx.compose.ui.r.real(modifier), update, composer, changed, mask);
    }
}
