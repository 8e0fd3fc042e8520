/*
 * Returns the modifier with an animated alpha from AnimationsKt.withAnimatedAlpha, driven by the
 * given Animatable. When the Boolean read from s5.b() is true, the modifier is returned unchanged.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.platform.s5;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ui.AnimationsKt;

public abstract class NoPreviewAlphaAnimationKt {
    public static final r noPreviewAlphaAnimation(r rVar, Animatable animationSpec, androidx.compose.runtime.r rVar2, int i) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(239593316, i, -1, "com.renmero.mobile.android.feature.quickadd.ui.summary.noPreviewAlphaAnimation (NoPreviewAlphaAnimation.kt:11)");
        }
        // The read and the choice sit between rVar2.X(-1679053874) and rVar2.R(), grouped under
        // that key.
        rVar2.X(-1679053874);
        // No alpha animation in previews.
        r result = ((Boolean) rVar2.p(s5.b())).booleanValue() ? rVar : r.of(AnimationsKt.withAnimatedAlpha(rVar, animationSpec));
        rVar2.R();
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return result;
    }
}
