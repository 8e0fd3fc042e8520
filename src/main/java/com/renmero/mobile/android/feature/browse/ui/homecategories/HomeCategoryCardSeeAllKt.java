/*
 * Renders the see-all card: a clickable SaltBox tagged with a fixed string that shows the label
 * content from HomeCategoryCardSeeAllSingletons and calls onSeeAllClick when clicked. modifier is
 * optional, and change flags for both parameters decide whether the body runs. Every exit
 * registers a lambda that reruns the card with the same arguments.
 */
package com.renmero.mobile.android.feature.browse.ui.homecategories;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.salt.components.box.SaltBoxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class HomeCategoryCardSeeAllKt {
    public static Unit restartHomeCategoryCardSeeAll(androidx.compose.ui.r modifier, Function0 onSeeAllClick, int changed, int defaults, androidx.compose.runtime.r composer, int scopeChanged) {
        homeCategoryCardSeeAll(modifier, onSeeAllClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void homeCategoryCardSeeAll(androidx.compose.ui.r modifier, final Function0<Unit> onSeeAllClick, androidx.compose.runtime.r outerComposer, final int changed, final int defaults) {
        androidx.compose.runtime.r composer = outerComposer.h(1137330164);
        int modifierDefault = defaults & 1;
        int dirty;
        // Track which parameters changed since the last composition.
        if (modifierDefault != 0) {
            // When modifier is omitted (defaults bit 1), its slot is forced to 6, and the body
            // later substitutes r.M0.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.G(onSeeAllClick) ? 32 : 16;
        }
        // Skipped only when dirty masked with 19 is exactly 18: both slots hold their lower flag
        // (2 and 16) and the value-1 bit is clear.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1137330164, dirty, -1, "com.renmero.mobile.android.feature.browse.ui.homecategories.HomeCategoryCardSeeAllComposable (HomeCategoryCardSeeAllComposable.kt:20)");
            }
            // Shifting dirty left by 6 moves onSeeAllClick's slot (16, 32, 64) onto 1024, 2048 and
            // 4096, the slot of SaltBox's fourth argument; mask 7168 is their sum.
            SaltBoxKt.SaltBox(v6.a(modifier, "home_category_see_all_card_view"), true, false, onSeeAllClick, HomeCategoryCardSeeAllSingletons.INSTANCE.getSeeAllLabelLambda(), composer, ((dirty << 6) & 7168) | 24624, 4);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            final androidx.compose.ui.r scopeModifier = modifier;
            scope.a((scopeComposer, scopeChanged) -> restartHomeCategoryCardSeeAll(scopeModifier, onSeeAllClick, changed, defaults, scopeComposer, (Integer) scopeChanged));
        }
    }
}
