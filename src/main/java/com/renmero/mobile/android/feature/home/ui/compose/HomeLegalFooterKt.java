package com.renmero.mobile.android.feature.home.ui.compose;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ui.pharmacybadge.PharmacyBadgeKt;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class HomeLegalFooterKt {
    // Re-runs the composable when its restart scope is invalidated.
    public static Unit restartHomeLegalFooter(boolean showPharmacyBadge, Function0<Unit> onPharmacyBadgeClick, boolean showAgeRestriction, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int scopeChanged) {
        // Sets bit 0 of changed and passes defaults as received, so a defaulted modifier is reset
        // to r.M0 on every rerun.
        HomeLegalFooterContent(showPharmacyBadge, onPharmacyBadgeClick, showAgeRestriction, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void HomeLegalFooterContent(final boolean showPharmacyBadge, final Function0<Unit> onPharmacyBadgeClick, final boolean showAgeRestriction, r modifier, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty;
        // A null onPharmacyBadgeClick throws NullPointerException before the composer is touched.
        onPharmacyBadgeClick.getClass();
        androidx.compose.runtime.r composer = parentComposer.h(-869335134);
        // The slots are showPharmacyBadge in 2/4, onPharmacyBadgeClick in 16/32,
        // showAgeRestriction in 128/256 and modifier in 1024/2048. Each is filled from changed
        // when the caller set it, and otherwise from a composer check.
        if ((changed & 6) == 0) {
            dirty = (composer.a(showPharmacyBadge) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.G(onPharmacyBadgeClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.a(showAgeRestriction) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.W(modifier) ? 2048 : 1024;
        }
        // This is the same skip test as the failed-payments card. With all four checks false,
        // dirty is 1170 and the masked value equals 1170. If only showAgeRestriction's check is
        // true, 256 replaces 128: 2|16|256|1024 = 1298, masked to 1042, so the body runs.
        if (composer.r((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-869335134, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.HomeLegalFooter (HomeLegalFooter.kt:17)");
            }
            // The divider is drawn whenever either flag is true, so it always has the banner, the
            // badge or both after it.
            if (showAgeRestriction || showPharmacyBadge) {
                composer.X(290067314);
                // Only the divider's modifier goes through v6.a with home_legal_footer_divider;
                // the banner and badge receive modifier as passed in.
                r dividerModifier = v6.a(modifier, "home_legal_footer_divider");
                SaltTheme saltTheme = SaltTheme.INSTANCE;
                // The padding comes from SaltTheme spacing read twice with argument 6, horizontal
                // first, then vertical.
                SaltDividerKt.RenderSaltDivider(androidx.compose.foundation.layout.e3.n(dividerModifier, saltTheme.getSpacing(composer, 6).getHorizontal(), saltTheme.getSpacing(composer, 6).getVertical()), null, composer, 0, 2);
                if (showAgeRestriction) {
                    composer.X(290376539);
                    // (dirty >> 9) & 14 moves the modifier slot from 1024/2048 down to 2/4, so the
                    // banner gets the modifier's change state as its first slot. For example, a
                    // defaulted modifier gives 3072 >> 9 = 6, and 6 & 14 = 6.
                    HomeAgeRestrictionBannerKt.HomeAgeRestrictionBannerImpl$3e_home_release(modifier, composer, (dirty >> 9) & 14, 0);
                    composer.R();
                } else {
                    composer.X(290442848);
                    composer.R();
                }
                if (showPharmacyBadge) {
                    composer.X(290479397);
                    // PharmacyBadge takes only a modifier, so the callback goes into a clickable
                    // modifier, as the other callers of the badge do.
                    PharmacyBadgeKt.PharmacyBadge(androidx.compose.foundation.g0.o(modifier, false, null, null, null, onPharmacyBadgeClick, 15, null), composer, 0, 0);
                    composer.R();
                } else {
                    composer.X(290628352);
                    composer.R();
                }
                composer.R();
            } else {
                composer.X(290634304);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Needs a final copy because modifier may have been reassigned to r.M0.
        final r restartModifier = modifier;
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> restartHomeLegalFooter(showPharmacyBadge, onPharmacyBadgeClick, showAgeRestriction, restartModifier, changed, defaults, nextComposer, nextChanged));
        }
    }
}
