/*
 * Draws the age-restriction icon with its localized description, padded by the theme's content
 * spacing and tagged "ageRestrictionBanner". The body takes the usual compiled-Compose shape: open
 * a restart group keyed 375281252, either draw or take the else branch depending on the changed
 * flags, then register a lambda that re-enters the composable with the same flags.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.s1;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.d;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class AgeRestrictionBannerKt {
    /**
     * Re-entry point for the scope lambda. It passes along the changed flags captured on the first
     * call, with the low bit set.
     */
    public static Unit ageRestrictionBannerContent$lambda$1(int changed, r composer, int ignoredChanged) {
        ageRestrictionBannerContent(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void ageRestrictionBannerContent(r composer, final int changed) {
        r restartComposer = composer.h(375281252);
        // When this check on the changed flags fails, nothing is drawn and the else branch runs
        // instead.
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(375281252, changed, -1, "com.renmero.mobile.android.feature.checkout.ui.summary.AgeRestrictionBanner (AgeRestrictionBanner.kt:15)");
            }
            // The padding comes from SaltTheme spacing level 6, so the banner follows theme
            // changes rather than a fixed dp value.
            androidx.compose.ui.r modifier = v6.a(e3.m(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getContentPadding()), "ageRestrictionBanner");
            s1.c(d.c(DrawableIds.ageRestrictionIcon, restartComposer, 0), androidx.compose.ui.res.h.c(ResourceIds.ageRestrictionDescription, restartComposer, 0), modifier, null, null, 0.0f, null, restartComposer, androidx.compose.ui.graphics.painter.d.g, 120);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The scope can be null, and then no restart lambda is registered.
        s4 scope = restartComposer.l();
        if (scope != null) {
            // Re-invokes this composable on recomposition
            scope.a((nextComposer, nextChanged) -> ageRestrictionBannerContent$lambda$1(changed, nextComposer, nextChanged));
        }
    }
}
