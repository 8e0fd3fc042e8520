/*
 * Compose bridge: androidx.compose.ui.platform.e6 is the renamed NestedScrollInteropConnectionKt:
 * h = rememberNestedScrollInteropConnection(hostView) (composer, changed and default mask handed on).
 * Not the project's own code.
 */
package androidx.compose.ui.platform;

import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

public final class e6 {
    private e6() {}

    /** rememberNestedScrollInteropConnection */
    public static NestedScrollConnection h(View hostView, Composer composer, int changed, int mask) {
        return NestedScrollInteropConnectionKt.rememberNestedScrollInteropConnection(hostView, composer, changed, mask);
    }
}
