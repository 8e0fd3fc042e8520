/*
 * Builds the look shared by the icon, image and typography skeletons. The given modifier is
 * clipped to the theme's corner shape and then filled with the theme's skeleton background, so the
 * fill follows that shape. Nothing is remembered; theme values are read on every call.
 */
package com.renmero.mobile.android.salt.components.skeleton;

import androidx.compose.runtime.t;
import androidx.compose.ui.r;

import com.renmero.mobile.android.salt.theme.SaltTheme;

public abstract class SkeletonModifierKt {
    public static final r skeleton(r modifier, androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(-1123043010, changed, -1, "com.renmero.mobile.android.salt.components.skeleton.skeleton (SkeletonModifier.kt:9)");
        }
        SaltTheme saltTheme = SaltTheme.INSTANCE;
        // Clip to the skeleton shape and fill with the skeleton colour
        r skeletonModifier = androidx.compose.foundation.j.d(androidx.compose.ui.draw.j.a(modifier, saltTheme.getShapes(composer, 6).getCornerShape()), saltTheme.getColors(composer, 6).getSkeletonBackground(), null, 2, null);
        if (t.j()) {
            t.l();
        }
        return skeletonModifier;
    }
}
