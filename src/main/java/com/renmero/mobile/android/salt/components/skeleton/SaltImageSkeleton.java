/*
 * Draws an image placeholder. A layout node is emitted whose modifier is the caller's modifier
 * passed through SkeletonModifierKt.skeleton, and the theme config's skeleton image resource is
 * drawn inside it at ImageSize. The node's measure policy, locals map, key hash and materialized
 * modifier are set through the b6 calls, between composer.J() and composer.x(). SaltImageSkeleton
 * is the restart entry the scope calls back, with bit 0 of changed set.
 */
package com.renmero.mobile.android.salt.components.skeleton;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.s1;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.res.d;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SaltImageSkeleton {
    /**
     * Fixed size of the drawn resource, independent of the modifier given to the outer node.
     */
    public static final float ImageSize = androidx.compose.ui.unit.h.g(26.0f);

    public static Unit SaltImageSkeleton(r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SaltImageSkeletonContent(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void SaltImageSkeletonContent(r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(504202206);
        int modifierDefault = defaults & 1;
        int dirty = modifierDefault != 0 ? changed | 6 : (changed & 6) == 0 ? changed | (composer.W(modifier) ? 4 : 2) : changed;
        // With one parameter, only bits 0 and 1 are tested. Drawing is skipped when dirty & 3
        // equals 2, meaning the modifier was reported unchanged and bit 0 is clear.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(504202206, dirty, -1, "com.renmero.mobile.android.salt.components.skeleton.SaltImageSkeleton (SaltImageSkeleton.kt:26)");
            }
            // The skeleton clip and fill go on the outer node, so the image is drawn inside that
            // decorated area.
            r skeleton = SkeletonModifierKt.skeleton(modifier, composer, dirty & 14);
            // Box layout node holding the placeholder image
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(androidx.compose.ui.c.a_5.e(), false);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, skeleton);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            z boxScope = z.a;
            // The resource is read from the theme config on each composition. Its size is applied
            // to r.M0 rather than to the caller's modifier, so the caller cannot resize the image
            // itself.
            s1.c(d.c(SaltTheme.INSTANCE.getConfig(composer, 6).getSkeletonImageIcon(), composer, 0), null, a4.q(r.M0, ImageSize), null, null, 0.0f, null, composer, androidx.compose.ui.graphics.painter.d.g_3 | 432, 120);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = modifier;
            // Only the modifier needs a final copy; changed and defaults are captured as received.
            scope.a((nextComposer, force) -> SaltImageSkeleton(finalModifier, changed, defaults, nextComposer, force));
        }
    }
}
