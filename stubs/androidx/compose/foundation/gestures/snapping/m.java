/*
 * Compose bridge: androidx.compose.foundation.gestures.snapping.m is the renamed SnapFlingBehaviorKt:
 * n = rememberSnapFlingBehavior(snapLayoutInfoProvider) (composer and changed handed on); the
 * behaviour comes back as the renamed gestures.m2.
 * Not the project's own code.
 */
package androidx.compose.foundation.gestures.snapping;

import androidx.compose.foundation.gestures.m2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;

public final class m {
    private m() {}

    /** rememberSnapFlingBehavior */
    public static m2 n(SnapLayoutInfoProvider snapLayoutInfoProvider, Composer composer, int changed) {
        return m2.of(SnapFlingBehaviorKt.rememberSnapFlingBehavior(
                (SnapLayoutInfoProvider) f0.unwrap(snapLayoutInfoProvider), composer, changed));
    }
}
